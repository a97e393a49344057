/*
 * Splash screen fragment that waits four seconds and then replaces itself, without a back-stack
 * entry, with either the wallpaper list or the home fragment, as chosen by flags on MainActivity.
 * It hides the toolbar each time its view is created. It casts its host to MainActivity, so it
 * only works inside that activity.
 */
package com.example.dildar.myapplication.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.dildar.myapplication.ParentFragment;
import com.example.dildar.myapplication.activity.MainActivity;

import turkey.hd.wallpapers.collection.wallpaper.R;

public class Splash0 extends ParentFragment {

    public Handler handler;
    public boolean viewCreated = true;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       super.onCreateView(inflater,container,savedInstanceState);
       // viewCreated starts true; when it is false, no new view is inflated and no timer is
       // posted, and the earlier mFragView is returned.
       if (viewCreated){

           mFragView = inflater.inflate(R.layout.splash0, container, false);
           initAnnotation(this);
           setHasOptionsMenu(true);

           handler = new Handler();

           handler.postDelayed(new Runnable(){
               @Override
               public void run() {
                   // The null check skips the switch if the fragment was detached during the
                   // delay. The switch also does not happen once MainActivity reports
                   // isDataArrived.
                   if (getActivity() != null && !(((MainActivity) getActivity()).isDataArrived)) {

                       // isShowBanners equal to 0 leads to FragmentWallpapersList; any other value
                       // leads to HomeFragment.
                       if(((MainActivity) getActivity()).isShowBanners == 0){

                           ((MainActivity) getActivity()).startFragmentWithoutBackStack(new FragmentWallpapersList(), "FragmentWallpapersList");

                       }else{

                           ((MainActivity) getActivity()).startFragmentWithoutBackStack(new HomeFragment(), "HomeFragment");
                       }

                   }
               }
           }, 4000);

       }

       ((MainActivity)getActivity()).toolbar.setVisibility(View.GONE);
       return mFragView;

   }


}
