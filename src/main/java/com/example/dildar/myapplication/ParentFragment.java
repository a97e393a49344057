/*
 * Common base of the app's fragments, giving each one a public mFragView field and an
 * initAnnotation hook whose body is empty.
 */
package com.example.dildar.myapplication;

import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the app's fragments. They are added to the activity's container, so the dialog part of
 * AppCompatDialogFragment stays unused; mFragView holds the view each one inflates.
 */
public class ParentFragment extends AppCompatDialogFragment {

    /**
     * The shown subclasses set this field in onCreateView and return it, so it stays null until
     * that method has run.
     */
    public View mFragView;

    /**
     * Hook for binding a fragment's annotated fields once mFragView is inflated. No fragment of
     * the app declares such fields, so there is nothing to bind.
     */
    public void initAnnotation(Object target) {
    }
}
