package com.mm.pcprojects.fragment;

import android.support.v4.app.Fragment;

public class RM_Number4 extends Fragment {
}
