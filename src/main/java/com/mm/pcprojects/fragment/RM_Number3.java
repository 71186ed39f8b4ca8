package com.mm.pcprojects.fragment;

import android.support.v4.app.Fragment;

public class RM_Number3 extends Fragment {
}
