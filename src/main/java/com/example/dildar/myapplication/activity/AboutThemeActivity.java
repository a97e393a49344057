package com.example.dildar.myapplication.activity;

public class AboutThemeActivity extends ParentActivity {
}
