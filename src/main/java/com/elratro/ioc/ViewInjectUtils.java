/*
 * Fills UI objects from annotations by reflection: the class-level ContentView layout is set or
 * inflated first, then each ViewInject field gets the result of findViewById on a finder object.
 * For an Activity the finder is the activity itself after setContentView; for a Fragment or other
 * object it is the freshly inflated root; for a ViewGroup the layout is inflated into the group
 * and the group is searched. Reflection errors are caught and logged.
 */
package com.elratro.ioc;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elratro.ioc.view.annotation.ContentView;
import com.elratro.ioc.view.annotation.ViewInject;
import com.elratro.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * view 注入工具类
 */
public class ViewInjectUtils {
    private static final String TAG = "ViewInjectUtils";
    private static final String METHOD_SET_CONTENTVIEW = "setContentView";
    private static final String METHOD_FIND_VIEW_BY_ID = "findViewById";

    /**
     * Returns false, with no fields touched, when the class has no ContentView or setContentView
     * fails; the layout must be set first or findViewById has nothing to search.
     */
    public static boolean inject(Activity context) {
        boolean hasContent = injectContentView(context);
        if (hasContent) {
            injectViews(context, context);
            injectEvents(context);
        }
        return hasContent;
    }

    /**
     * Returns the inflated root, or null when ContentView is absent or inflation fails; fields are
     * filled by searching that root.
     */
    public static View inject(Fragment fragment) {
        View view = injectContentView(fragment.getContext(), fragment);
        if (view != null) {
            injectViews(fragment, view);
        }
        return view;
    }

    public static View inject(Context context,Object ui) {
        View view = injectContentView(context,ui);
        if (view != null) {
            injectViews(ui, view);
        }
        return view;
    }

    /**
     * Unlike the other entry points, fields are injected even without ContentView, searching
     * whatever children the group already holds.
     */
    public static void inject(ViewGroup ui) {
        injectContentView(ui);
        injectViews(ui,ui);
    }

    /**
     * 注入ContentView
     * @param act
     * @return 是否成功
     */
    private static boolean injectContentView(Activity act) {
        // ContentView is not marked @Inherited, so a subclass must carry its own annotation to be
        // found here.
        Class<? extends Activity> actClazz = act.getClass();
        ContentView contentView = actClazz.getAnnotation(ContentView.class);
        if (contentView != null) {
            int viewId = contentView.value();
            try {
                // getMethod resolves the public setContentView(int) inherited from Activity; any
                // failure lands in the catch and yields false.
                Method method = actClazz.getMethod(METHOD_SET_CONTENTVIEW, int.class);
                method.setAccessible(true);
                method.invoke(act, viewId);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG,"注入错误",e);
            }
        }
        return false;
    }

    /**
     * 注入ContentView
     *
     * @param ui
     * @return 加载出的 view，没有注解或出错时为 null
     */
    private static View injectContentView(Context context, Object ui) {
        View view = null;
        Class<?> actClazz = ui.getClass();
        ContentView contentView = actClazz.getAnnotation(ContentView.class);
        if (contentView != null) {
            int viewId = contentView.value();
            try {
                // With a null root the layout's top view comes back detached, for the caller to
                // attach.
                view = LayoutInflater.from(context).inflate(viewId,null,false);
            } catch (Exception e) {
                Log.e(TAG,"注入错误",e);
            }
        }
        return view;
    }

    private static void injectContentView(ViewGroup ui) {
        Class<? extends ViewGroup> actClazz = ui.getClass();
        ContentView contentView = actClazz.getAnnotation(ContentView.class);
        if (contentView != null) {
            int viewId = contentView.value();
            try {
                // The two-argument inflate with a non-null root adds the inflated views as
                // children of ui.
                LayoutInflater.from(ui.getContext()).inflate(viewId,ui);
            } catch (Exception e) {
                Log.e(TAG,"注入错误",e);
            }
        }
    }
    /**
     * 注入view
     * @param target
     * @param finder
     */
    private static void injectViews(Object target, Object finder) {
        Class<?> targetClazz = target.getClass();
        Class<?> finderClazz = finder.getClass();

        // getDeclaredFields includes private fields of this class only, so annotated fields of a
        // superclass are not injected.
        Field[] fields = targetClazz.getDeclaredFields();

        for (Field field : fields) {
            ViewInject viewInject = field.getAnnotation(ViewInject.class);
            if (viewInject != null) {
                int viewId = viewInject.value();
                // A value of -1 skips the field; an id absent from the hierarchy makes
                // findViewById return null, which is stored.
                if (viewId != -1) {
                    LogUtils.d("TAG",viewId+"");
                    try {
                        Method method = finderClazz.getMethod(METHOD_FIND_VIEW_BY_ID, int.class);
                        Object resView = method.invoke(finder, viewId);
                        // Needed for private fields; a found view of the wrong type makes set
                        // throw, caught below, leaving the field unchanged.
                        field.setAccessible(true);
                        field.set(target, resView);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("TAG",viewId+"事件注入错误",e);
                    }
                }
            }

        }

    }

    /**
     * 注入事件
     * @param act
     */
    private static void injectEvents(Activity act) {

    }

}
