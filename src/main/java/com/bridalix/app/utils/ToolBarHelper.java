/*
 * Static setters for an androidx Toolbar. Most act on the toolbar alone, but elevation, background
 * colour, background resource and alpha also reach its parent. Those parent-aware methods cast
 * getParent() to AppBarLayout, so the toolbar must sit directly inside an AppBarLayout or have no
 * parent, or the cast fails. setDefault chains several setters into a black-on-white bar with a
 * back arrow that closes the given activity.
 */
package com.bridalix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.bridalix.app.R;

public class ToolBarHelper {

    public static void setElevation(Toolbar toolbar, float elevation){
        // With a parent, elevation goes on the AppBarLayout instead of the toolbar, and
        // getElevation reads it back from the same place.
        if(null != toolbar.getParent()){
            AppBarLayout layout = (AppBarLayout)toolbar.getParent();
            layout.setElevation(elevation);
        }

        else {
            toolbar.setElevation(elevation);
        }
    }

    public static float getElevation(Toolbar toolbar){

        if(null != toolbar.getParent()){
            AppBarLayout layout = (AppBarLayout)toolbar.getParent();
            return layout.getElevation();
        }

        else {
            return toolbar.getElevation();
        }
    }


    public static void setBackgroundColor(Toolbar toolbar,int color){
        toolbar.setBackgroundColor(color);

        // Casting a null parent yields null without error, so the check after the cast is enough.
        // The app bar is then painted the same colour as the toolbar.
        AppBarLayout layout = (AppBarLayout)toolbar.getParent();
        if(null != layout){
            layout.setBackgroundColor(color);
        }
    }

    public static void setBackgroundRes(Toolbar toolbar, int res){
        toolbar.setBackgroundResource(res);

        AppBarLayout layout = (AppBarLayout)toolbar.getParent();
        if(null != layout){
            layout.setBackgroundResource(res);
        }
    }

    public static void setBackgroundAlpha(Toolbar toolbar, int alpha){
        // The toolbar must already have a background drawable. alpha uses the 0–255 drawable
        // scale, while the parent gets view alpha alpha/255, so 128 gives about 0.502. That view
        // alpha also fades every child of the layout, the toolbar included.
        toolbar.getBackground().setAlpha(alpha);

        AppBarLayout layout = (AppBarLayout)toolbar.getParent();
        if(null != layout){
            layout.setAlpha((float)alpha/255f);
        }
    }


    public static void setTitleText(Toolbar toolbar,int stringResId){
        toolbar.setTitle(stringResId);
    }

    public static void setTitleText(Toolbar toolbar,String title){
        toolbar.setTitle(title);
    }

    public static void setTitleTextColor(Toolbar toolbar,int color){
        toolbar.setTitleTextColor(color);
    }

    public static void setSubTitleText(Toolbar toolbar,int stringResId){
        toolbar.setSubtitle(stringResId);
    }

    public static void setSubTitleText(Toolbar toolbar,String subTitle){
        toolbar.setSubtitle(subTitle);
    }

    public static void setSubTitleTextColor(Toolbar toolbar,int color){
        toolbar.setSubtitleTextColor(color);
    }


    public static void setLeftIcon(Toolbar toolbar,int iconResId){
        toolbar.setNavigationIcon(iconResId);
    }


    public static void setBackIcon(Toolbar toolbar){
        toolbar.setNavigationIcon(R.mipmap.style_arrow_back_3);
    }


    /**
     * Clicking the navigation icon finishes the activity. This replaces any navigation listener
     * set earlier.
     */
    public static void setBackEvent(Toolbar toolbar, Activity activity){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }


    public static void setBackEvent(Toolbar toolbar,View.OnClickListener listener){
        toolbar.setNavigationOnClickListener(listener);
    }


    public static void setDefault(Toolbar toolbar, Activity activity){
        setTitleTextColor(toolbar,Color.BLACK);
        setSubTitleTextColor(toolbar,Color.BLACK);
        setBackgroundColor(toolbar,Color.WHITE);
        setBackIcon(toolbar);
        setBackEvent(toolbar,activity);
    }


    public static void addMiddleTitle(Toolbar toolbar,CharSequence title,Context context){
        TextView tv = new TextView(context);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        tv.setText(title);
        // Each call adds another centred 16sp black TextView, so calling it twice stacks two
        // titles.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        toolbar.addView(tv,layoutParams);
    }

    public static void addMiddleView(Toolbar toolbar,View view){
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        toolbar.addView(view,layoutParams);
    }




    /**
     * T is inferred at the call site without a check, so a wrong type surfaces as a
     * ClassCastException in the caller. A null toolbar gives null.
     */
    public static <T extends View> T getView(Toolbar toolbar,int id){
        if(null != toolbar){
            return toolbar.findViewById(id);
        }

        return null;
    }

}
