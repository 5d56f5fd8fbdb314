/*
 * Shows a placeholder panel for loading, empty and error states. init inflates an image, a text
 * and a progress bar into this RelativeLayout, and setEmptyViewType switches among them. In the
 * network-error state it asks the system ConnectivityManager whether a network is active and picks
 * the message and icon from the answer. A tap on the image passes AbsListenerTag.Default to an
 * optional AbsTagListener.
 */
package com.elratro.widget.emptyView;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.absbase.R;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.log.LogUtils;

public class EmptyView extends RelativeLayout implements View.OnClickListener {
    private ImageView image;
    private TextView text;
    private ProgressBar progressBar;
    /**
     * Optional. Taps are dropped while it is null.
     */
    private AbsTagListener listener;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public void setListener(AbsTagListener listenerTag) {
        this.listener = listenerTag;
    }

    /**
     * This is public, so callers can also send any tag to the listener directly, not only the
     * Default tag sent by a tap on the image.
     */
    public void onTagClick(AbsListenerTag tag) {
        if (listener != null) {
            listener.onClick(tag);
        }
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.empty_view, this);
        image = findViewById(R.id.emptyImage);
        text = findViewById(R.id.emptyText);
        progressBar = findViewById(R.id.progressAnim);
        // Only the image is clickable, so taps on the text or the progress bar are not reported.
        image.setOnClickListener(this);
    }

    /**
     * dismiss loadingView.
     */
    public void dismiss() {
        // Has the same effect as setEmptyViewType with GONE.
        setVisibility(GONE);
    }

    /**
     * Sets the description of the emptiness
     */
    public void setEmptyText(String txt) {
        // Null or empty input falls back to the list_empty string resource.
        if (TextUtils.isEmpty(txt)) {
            text.setText(R.string.list_empty);
        } else {
            text.setText(txt);
        }

    }

    public void setEmptyImage(int imgResource) {
        // Any exception from setting the image is logged instead of thrown.
        try {
            image.setImageResource(imgResource);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * @param tag will show related type View.
     */
    public void setEmptyViewType(EmptyView_Tag tag) {
        if (tag == EmptyView_Tag.GONE) {
            setVisibility(GONE);
        } else if (tag == EmptyView_Tag.loading) {
            // Loading shows the spinner, hides the image and reuses the text for the loading
            // message. The spinner stays visible until an error or empty state hides it.
            setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            image.setVisibility(GONE);
            text.setText(R.string.loading);
        } else if (tag == EmptyView_Tag.netWork_err) {

            setVisibility(VISIBLE);

            boolean isNetWorkAvailable = false;

            ConnectivityManager CManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only a null active network counts as offline. With any active network, the failure
            // is shown as a load error with the general error icon.
            NetworkInfo info = CManager.getActiveNetworkInfo();
            if (info != null) {
                isNetWorkAvailable = true;
            }

            if (isNetWorkAvailable) {
                text.setText(R.string.load_error);
                // The error icons go on the image background, separate from the image source set
                // by setEmptyImage.
                image.setBackgroundResource(R.mipmap.icon_err);
            } else {
                text.setText(R.string.network_error);
                image.setBackgroundResource(R.mipmap.icon_wifi_err);
            }
            image.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
        } else if (tag == EmptyView_Tag.data_err) {
            setVisibility(VISIBLE);

            // data_err and not_data run the same steps: error icon, image shown, spinner hidden,
            // and the list_empty text, set directly and again through setEmptyText's fallback.
            image.setBackgroundResource(R.mipmap.icon_err);
            image.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            text.setText(R.string.list_empty);
            setEmptyText(null);
        } else if (tag == EmptyView_Tag.not_data) {
            setVisibility(VISIBLE);

            image.setBackgroundResource(R.mipmap.icon_err);
            image.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            text.setText(R.string.list_empty);
            setEmptyText(null);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.emptyImage) {
            onTagClick(AbsListenerTag.Default);
        }
    }
}
