/*
 * Shows the drawables named in the R.array.miscicons string array as a grid and, when one is
 * tapped, hands it back to the host activity as that activity's result and closes it. onCreateView
 * fills the grid through the inner IconAdapter and builds CONTENT_URI from IconsProvider's
 * canonical class name. The adapter turns names into drawable resource ids once, at construction.
 * A tap turns the chosen id into a content URI under CONTENT_URI, sets it as the result with
 * Activity.RESULT_OK, then finishes the activity.
 */
package com.example.dildar.myapplication.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.dildar.myapplication.util.IconsProvider;

import java.util.ArrayList;

import turkey.hd.wallpapers.collection.wallpaper.R;

public class IconFragmentMisc extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Passed as the first argument of setResult below, which never reads that argument.
     */
    private static final String RESULT_OK = null;

    public Uri CONTENT_URI;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.all_icons_main, container, false);
        int size = getResources().getDimensionPixelSize(R.dimen.allapps_icon_preview);

        GridView gridView = mView.findViewById(R.id.icon_grid);
        gridView.setAdapter(new IconAdapter(getActivity(),size));
        gridView.setOnItemClickListener(this);

        // Built after the adapter is set, but it is only read in onItemClick, so it is in place
        // before any tap can arrive.
        CONTENT_URI = Uri.parse("content://" + IconsProvider.class.getCanonicalName());

        return mView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

       String cmp = adapterView.getItemAtPosition(i).toString();
        Intent data = new Intent(null, Uri.withAppendedPath(CONTENT_URI, cmp));
        // The result must be set before finish(), or the caller would not receive this data.
        setResult(RESULT_OK, data);
        finish();
    }

    private void finish()
    {
        getActivity().finish();
    }

    /**
     * Whatever String is passed, the activity always gets Activity.RESULT_OK with the given
     * Intent.
     */
    private void setResult(String RESULT_OK, Intent data) {
        getActivity().setResult(Activity.RESULT_OK, data);
    }


    /**
     * Holds one drawable resource id per cell; the position is the item id, and getItem returns
     * the Integer id itself.
     */
    private class IconAdapter extends BaseAdapter
    {


        private Context mContext;
        private ArrayList<Integer> mThumbs;

        public IconAdapter(Context c, int size)
        {
            mContext = c;
            loadIcon();
        }

        @Override
        public int getCount() {
            return mThumbs.size();
        }

        @Override
        public Object getItem(int i) {
            return mThumbs.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            ImageView view;
            // Recycled cells are reused and only get a new image, so the size is set once, when
            // the view is first created.
            if(convertView==null)
            {
                view = new ImageView(mContext);
                // These AbsListView.LayoutParams values are raw pixels, so the cell's on-screen
                // size changes with screen density.
                view.setLayoutParams(new AbsListView.LayoutParams(82,82));
            }
            else
            {
                view = (ImageView) convertView;
            }
            view.setImageResource(mThumbs.get(position));
            return view;
        }

        private void loadIcon()
        {
            mThumbs = new ArrayList<Integer>();
            // Resolves names against the application's own package, which needs
            // getActivity() to return an activity at this point.
            addIcon(getResources(),getActivity().getApplication().getPackageName(),R.array.miscicons);
        }

        private void addIcon(Resources res, String pkgName, int resourceId)
        {
            String[] packages = res.getStringArray(resourceId);
            for (String item:packages)
            {
                // A name with no matching drawable gives 0 and is skipped, so grid positions do
                // not match array indices once an entry is dropped.
                if (res.getIdentifier(item,"drawable",pkgName) !=0)
                {
                    int iconResourceId = res.getIdentifier(item,"drawable",pkgName);
                    if(iconResourceId !=0)
                        mThumbs.add(iconResourceId);
                }
            }
        }



    }
}
