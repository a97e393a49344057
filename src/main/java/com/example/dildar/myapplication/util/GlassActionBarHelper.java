/*
 * Builds a FrameLayout from R.layout.gab__frame with the layout chosen through contentLayout added
 * as its bottom child. It registers itself for global layout callbacks on that frame.
 * contentLayout must be called before createView, since createView inflates that id.
 */
package com.example.dildar.myapplication.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import turkey.hd.wallpapers.collection.wallpaper.R;

public class GlassActionBarHelper implements ViewTreeObserver.OnGlobalLayoutListener  {


    private int contentLayout;
    private View content;
    private FrameLayout frame;


    public GlassActionBarHelper contentLayout(int layoutResId){

         this.contentLayout = layoutResId;
         return this;

    }
    public View createView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        frame = (FrameLayout) inflater.inflate(R.layout.gab__frame,null);
        // Inflating with frame as parent but not attaching lets the content's layout_ attributes
        // be turned into FrameLayout params.
        content = inflater.inflate(contentLayout,frame,false);
        // Index 0 puts the content below the frame's own children in drawing order.
        frame.addView(content,0);
         frame.getViewTreeObserver().addOnGlobalLayoutListener(this);
         return frame;
    }

    @Override
    public void onGlobalLayout() {




    }
}
