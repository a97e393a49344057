package com.example.dildar.myapplication.activity;

public class ApplyLauncherMain extends ParentActivity {
}
