package com.example.dildar.myapplication.activity;

public class ApplyWallpaperMain extends ParentActivity {
}
