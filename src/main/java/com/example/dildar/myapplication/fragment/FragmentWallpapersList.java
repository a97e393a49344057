package com.example.dildar.myapplication.fragment;

import com.example.dildar.myapplication.ParentFragment;

public class FragmentWallpapersList extends ParentFragment {
}
