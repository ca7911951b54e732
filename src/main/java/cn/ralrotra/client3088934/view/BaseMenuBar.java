/*
 * Holds a bottom menu panel: a four-column grid whose entries come from the adapter built in bind.
 * The panel stays hidden until show slides it up from below the screen, and hide slides it down by
 * its own height. The shown and animating fields are private and are written only through the
 * static setters, and the show and hide listeners are handed this bar. show and hide both refuse
 * to start while animating is set, so a second tap during a slide is ignored.
 */
package cn.ralrotra.client3088934.view;

import android.app.Activity;
import android.content.Context;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import unnamed.AsyncImageLoader;
import unnamed.InnerItem;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideListener;
import unnamed.MenuBarShowListener;
import unnamed.MenuItemAdapter;
import unnamed.MenuListener;

import java.util.ArrayList;

/**
 * A screen's menu: a panel of the group's actions and the fixed entries (home, messages, more,
 * quit) that slides up from the bottom and back.
 */
public class BaseMenuBar extends LinearLayout {

    private AsyncImageLoader imageLoader;
    private MenuListener menuListener;
    private InnerItem innerItem;
    private boolean shown;
    private boolean animating;
    private GridView gridView;

    public BaseMenuBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xEE263238);
        gridView = new GridView(context);
        gridView.setNumColumns(4);
        addView(gridView);
        // a tap on the bar outside its entries closes it
        setOnClickListener(new MenuBarClickListener(this));
        // Starts out of layout; show makes it VISIBLE before sliding it in.
        setVisibility(GONE);
    }

    public void bind(Activity activity, ArrayList items, InnerItem innerItem, AsyncImageLoader imageLoader,
            MenuListener menuListener) {
        this.innerItem = innerItem;
        this.imageLoader = imageLoader;
        this.menuListener = menuListener;
        // The adapter is given this bar, so it can read imageLoader, menuListener and innerItem
        // back through the static getters below.
        gridView.setAdapter(new MenuItemAdapter(this, activity, items, ""));
    }

    public static AsyncImageLoader getImageLoader(BaseMenuBar menuBar) {
        return menuBar.imageLoader;
    }

    public static MenuListener getMenuListener(BaseMenuBar menuBar) {
        return menuBar.menuListener;
    }

    public static InnerItem getInnerItem(BaseMenuBar menuBar) {
        return menuBar.innerItem;
    }

    public static void setShown(BaseMenuBar menuBar, boolean shown) {
        menuBar.shown = shown;
    }

    public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
        menuBar.animating = animating;
    }

    /**
     * Overrides View.isShown, so it reports the menu's slide state rather than whether the view is
     * visible on screen.
     */
    public boolean isShown() {
        return shown;
    }

    public void show() {
        if (!shown && !animating) {
            setVisibility(VISIBLE);
            // Uses the display height rather than getHeight, because a bar that was GONE until a
            // moment ago may not have been measured yet.
            TranslateAnimation animation = new TranslateAnimation(0, 0, getResources().getDisplayMetrics().heightPixels, 0);
            animation.setDuration(300);
            animation.setAnimationListener(new MenuBarShowListener(this));
            startAnimation(animation);
        }
    }

    public void hide() {
        if (shown && !animating) {
            // Slides from its place down by its own height, which takes it just out of view.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, getHeight());
            animation.setDuration(300);
            animation.setAnimationListener(new MenuBarHideListener(this));
            startAnimation(animation);
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // Runs after every animation, show's included; only when shown is false does the bar leave
        // layout, so a hidden menu takes no space or taps.
        if (!shown) {
            setVisibility(GONE);
        }
    }
}
