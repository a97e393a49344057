package com.example.dildar.myapplication.activity;

public class AllIcons extends ParentActivity {
}
