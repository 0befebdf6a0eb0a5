package com.calvevan.major.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's own screens; ActivityStackManager takes a titled previous screen only from these. */
public abstract class BaseActivity extends AppCompatActivity {
}
