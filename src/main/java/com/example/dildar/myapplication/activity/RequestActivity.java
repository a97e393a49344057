package com.example.dildar.myapplication.activity;

public class RequestActivity extends ParentActivity {
}
