package com.calvevan.major.module.fragment;

import androidx.fragment.app.Fragment;

/** A main tab with no page of its own (tab type 4): shows nothing. */
public class EmptyFragment extends Fragment {
}
