/*
 * Each image setter first lets AppCompatImageView load the image, then turns it into a bitmap and
 * swaps in a circular drawable built by setCircularImage. The public setters other than
 * setImageResource and setCircularImage then notify the optional ImageChangeListener.
 */
package com.altemex.learningenglish.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.BitmapUtils;

/**
 * ImageView that replaces each image it is given with a circular RoundedBitmapDrawable.
 */
public class MSCircularImageView extends AppCompatImageView {

    /**
     * Holds a single optional callback. Setting a new one replaces the old, and null turns
     * notification off.
     */
    private ImageChangeListener listener;
    public interface ImageChangeListener{
        void onImageChanged();
    }

    public MSCircularImageView(Context context) {
        super(context);
    }

    public MSCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MSCircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public void setImageChangeListiner(ImageChangeListener listener){
        this.listener = listener;
    }
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        setCircularImage(bm);
        if(listener!=null){
            listener.onImageChanged();
        }
    }

    /**
     * This is an overload taking a Drawable, not an override, so framework calls to
     * setImageDrawable never reach it. The drawable is converted with BitmapUtils before rounding.
     */
    public void setImageBitmap(Drawable bm) {
        super.setImageDrawable(bm);
        setCircularImage(BitmapUtils.drawableToBitmap(bm));
        if(listener!=null){
            listener.onImageChanged();
        }
    }

    public void setImageBitmapResource(int resId) {
        super.setImageResource(resId);
        setCircularImage(BitmapFactory.decodeResource(getResources(), resId));
        if(listener!=null){
            listener.onImageChanged();
        }
    }

    /**
     * Unlike setImageBitmapResource, this override does not notify the listener.
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setCircularImage(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setCircularImage(Bitmap bitmap){
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        // Circular mode rounds the image to a circle whose diameter is the bitmap's shorter side.
        // setImageDrawable is not overridden, so this call does not re-enter the setters or fire
        // the listener.
        circularBitmapDrawable.setCircular(true);
        setImageDrawable(circularBitmapDrawable);
    }
}
