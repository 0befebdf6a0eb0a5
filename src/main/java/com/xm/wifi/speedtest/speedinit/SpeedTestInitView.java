/*
 * A FrameLayout that inflates the speed test layout into itself, ties it to a SpeedInitViewModel
 * and copies the model's LiveData into the reading fields, the summary text and the progress view.
 * bindLifecycle must run before anything else works: it creates the view model, registers the
 * finish listener and the observers, and wires the click listener. A single button toggles between
 * stopping and starting a test by comparing its current label with a decoded string, and
 * updateButtonStyle then swaps the label, colour and background. When the view model calls
 * onFinish, the test controls are hidden and a hint appears alongside either the ad banner or the
 * idle view.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.LayoutSpeedTestInitBinding;

import java.util.Locale;

import unnamed.FinishListener;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.AdSwitch;

/**
 * 网速测试首页
 */
public class SpeedTestInitView extends FrameLayout implements View.OnClickListener, FinishListener {
    /**
     * Null until bindLifecycle runs, and both onClick and observeViewModel dereference it, so
     * bindLifecycle must come first.
     */
    public SpeedInitViewModel viewModel;
    /**
     * Inflated during field initialization, which runs before any constructor body, and attached
     * as a child of this FrameLayout.
     */
    public final LayoutSpeedTestInitBinding binding = LayoutSpeedTestInitBinding.inflate(LayoutInflater.from(getContext()), this, true);

    /**
     * Both shorter constructors chain down to the three-argument one, which does no setup beyond
     * the superclass.
     */
    public SpeedTestInitView(@NonNull Context context) {
        this(context, null);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called on each adLoaded emission: true clears the readings and false does nothing; a null
     * value would throw when unboxed.
     */
    private void onHintChanged(Boolean data) {
        if (data) {
            resetViews();
        }
    }

    /**
     * Runs on every cancelSignal emission whatever its value, setting the static pendingText
     * shared through ARouterShellActivity, tracking a page and restyling the button with the true
     * variant.
     */
    private void updateDisplay(Boolean data) {
        ARouterShellActivity.pendingText = StringDecoder.decode("");
        EventTracker.trackPage(StringDecoder.decode(""));

        updateButtonStyle(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.speedButton) {
            String buttonText = binding.speedButton.getText().toString();
            // If the label equals the decoded string, the click stops the running test; otherwise
            // it clears the readings and begins a new test.
            boolean isStart = StringDecoder.decode("").equals(buttonText);
            if (isStart) {
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));

                // Only the progress is cleared here, so the download, upload and ping readings
                // stay on screen.
                binding.progressView.reset();
                viewModel.stopSpeedTest();
            } else {
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));

                resetViews();
                viewModel.beginSpeedTest();
            }

            // The same flag restyles the button: the stop branch gets blue text on bg_33000_crn20,
            // and the start branch gets white text on the stroked background.
            updateButtonStyle(isStart);
        }
        // Reported for every click, including clicks on views other than the button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinish() {
        showIdleState();
    }

    public void bindLifecycle(@NonNull LifecycleOwner owner) {
        // The cast means the owner must also be a ViewModelStoreOwner, or a ClassCastException
        // follows; the model is scoped to that owner.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) owner).get(SpeedInitViewModel.class);
        viewModel.startSpeedTest(binding.adBanner);
        viewModel.setFinishListener(this);

        observeViewModel(owner);
        bindClickListener();
    }

    public final void resetViews() {
        // Each reading is set to a decoded placeholder, and the summary is set to a single space.
        binding.downloadText.setNumericalValue(StringDecoder.decode(""));
        binding.uploadText.setNumericalValue(StringDecoder.decode(""));
        binding.pingText.setNumericalValue(StringDecoder.decode(""));
        binding.summaryText.setText(" ");
        binding.progressView.reset();
    }

    public final void observeViewModel(LifecycleOwner owner) {
        // The status text feeds the ping field rather than a separate view.
        viewModel.getStatusText().observe(owner, binding.pingText::setNumericalValue);
        viewModel.getDownloadSpeed().observe(owner, binding.downloadText::setNumericalValue);
        viewModel.getUploadSpeed().observe(owner, binding.uploadText::setNumericalValue);
        viewModel.getSpeedSummary().observe(owner, binding.summaryText::setText);
        viewModel.getSpeedProgress().observe(owner, binding.progressView::setPercent);

        viewModel.getAdLoaded().observe(owner, this::onHintChanged);
        viewModel.getCancelSignal().observe(owner, this::updateDisplay);
    }

    public final void updateButtonStyle(boolean isStart) {
        binding.speedButton.setTextColor(isStart ? 0xff01a8ff : 0xffffffff);
        binding.speedButton.setText(StringDecoder.decode(isStart ? "" : ""));
        binding.speedButton.setBackgroundResource(isStart ? R.drawable.bg_33000_crn20 : R.drawable.bg_fff_crn20_stroke2);
    }

    public final void showIdleState() {
        if (AdSwitch.isEnabled()) {
            binding.adBanner.setVisibility(VISIBLE);
        }

        binding.hintText.setVisibility(VISIBLE);
        // The decoded template has the integer 75 formatted in with Locale.CHINA, and the result
        // is rendered as HTML.
        String hint = String.format(Locale.CHINA, StringDecoder.decode(""), 75);
        binding.hintText.setText(Html.fromHtml(hint));

        binding.progressView.setVisibility(GONE);
        binding.defaultText.setVisibility(GONE);
        binding.speedButton.setVisibility(GONE);
        binding.resultView.setVisibility(GONE);
        // The idle view is shown only when the ad switch is off, the counterpart of the banner
        // check above.
        if (!AdSwitch.isEnabled()) {
            binding.idleView.setVisibility(VISIBLE);
        }
    }

    /**
     * Uses the same label comparison that onClick uses to pick the stop branch.
     */
    public boolean hasDefaultText() {
        return StringDecoder.decode("").equals(binding.speedButton.getText().toString());
    }

    public final void bindClickListener() {
        binding.speedButton.setOnClickListener(this);
    }
}
