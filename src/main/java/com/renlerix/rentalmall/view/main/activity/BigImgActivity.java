/*
 * Shows the activity_big_img layout and nothing more, with no fields, intent extras or click
 * handling.
 */
package com.renlerix.rentalmall.view.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renlerix.rentalmall.R;

//超大图片
public class BigImgActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
    }

}
