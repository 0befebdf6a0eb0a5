/*
 * Drives a safety-scan screen. initViews records a launch path and an event, binds a view model,
 * fills the result list from it and starts two animators that spin in opposite directions. Each
 * scan progress call reports the list state and updates the status text. When the scan finishes, a
 * result panel slides up and the view model's scan starts 800 ms later. The view model's
 * visibility data swaps the initial view for the result view, and a static flag skips one exit
 * event on back press.
 */
package com.xm.wifi.safedetect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;

import unnamed.AdSwitch;
import unnamed.EventTracker;
import unnamed.ScanReporter;
import unnamed.StringDecoder;
import unnamed.UiHandler;

/**
 * @Description: 安全检测页面
 */
@Route(path = "/wifi/SafetyDetectFragment")
public class SafeDetectFragment extends BaseBindingFragment<FragmentSafeDetectBinding> implements DetectListAdapter.Callback {

    /**
     * Created in setupRecyclerView. onScanProgress reads its item count, so progress must not
     * arrive before initViews.
     */
    public DetectListAdapter adapter;
    public SafeDetectViewModel viewModel;
    /**
     * Static, so shared by every instance. Setting it to true skips the exit event for the next
     * back press only, after which it resets.
     */
    public static boolean skipExitCheck;

    @Override
    public FragmentSafeDetectBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Inflated without the container, so the root does not get the parent's layout params.
        return FragmentSafeDetectBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        // onBackPressed later reads this launch path as the event's first argument. onScanFinished
        // overwrites it.
        ARouterShellActivity.launchPath = StringDecoder.decode("");
        EventTracker.track(StringDecoder.decode(""));

        // Scoped to this fragment, so the model lives as long as the fragment's view model store.
        viewModel = getViewModel(this, SafeDetectViewModel.class);
        viewModel.getVisibility().observe(this, this::updateVisibility);

        // The view model must exist before setupRecyclerView reads its scan result. The binding,
        // set in onCreateView, must exist before any view here is touched.
        setupRecyclerView();
        viewModel.setStartButton(binding.startButton);
        startSpinAnimations();
    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onPageRefresh() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public boolean onBackPressed() {
        if (!skipExitCheck) {
            EventTracker.trackEvent(ARouterShellActivity.launchPath, StringDecoder.decode(""));
        } else {
            skipExitCheck = false;
        }
        // The parent's return value decides whether the press counts as consumed.
        return super.onBackPressed();
    }

    /**
     * 启动扫描
     */
    private void startScan() {
        viewModel.startScan();
    }

    @Override
    public void onScanProgress(int progress, String scanResult) {
        // If no layout manager is attached yet, the whole progress update, status text included,
        // is dropped.
        LinearLayoutManager lim = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (lim == null) {
            return;
        }
        // Reports progress with the last fully visible row index and the total item count.
        ScanReporter.getInstance().setLastVisiblePosition(lim.findLastCompletelyVisibleItemPosition()).report(progress, binding.recyclerView, adapter.getItems().size());
        binding.statusText.setText(scanResult);
    }

    @Override
    public void onScanFinished() {
        ARouterShellActivity.launchPath = StringDecoder.decode("");
        EventTracker.track(StringDecoder.decode(""));
        // The Y offsets are fractions of the panel's own height: it starts one full height below
        // its place (1f) and ends in place (0f) over 500 ms, so it slides up into view.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        binding.scanPanel.setVisibility(View.VISIBLE);
        binding.scanProgress.setVisibility(View.GONE);
        // The ad container is hidden only when ads are off. Otherwise its visibility is left as it
        // was.
        if (!AdSwitch.isEnabled()) {
            binding.adContainer.setVisibility(View.GONE);
        }
        binding.scanPanel.startAnimation(animation);
        // The delay of 800 ms outlasts the 500 ms slide, so the scan starts once the panel has
        // settled.
        UiHandler.postDelayed(this::startScan, 800);
    }

    /**
     * 启动转动动画
     */
    public final void startSpinAnimations() {
        // Both animators drive the same decoded property: the icon's value goes from 0 to 360 and
        // the ring's from 0 to -360, in opposite directions.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.scanIcon, StringDecoder.decode(""), 0f, 360f);
        ObjectAnimator rotationQuan = ObjectAnimator.ofFloat(binding.ringView, StringDecoder.decode(""), 0f, -360f);

        rotationAnimator.setDuration(1000);
        rotationQuan.setDuration(1000);

        // A repeat count of 9 plus the first run gives ten cycles, so at 1000 ms each both
        // animators run for 10 s.
        rotationAnimator.setRepeatCount(9);
        rotationQuan.setRepeatCount(9);

        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationQuan.setInterpolator(new LinearInterpolator());

        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationQuan.setRepeatMode(ObjectAnimator.RESTART);

        // Only the icon animator has a listener. When its ten cycles end, it cancels and clears
        // both animators, then hides the progress label.
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((FragmentSafeDetectBinding) getIconBinding(SafeDetectFragment.this)).scanIcon.clearAnimation();
                rotationAnimator.cancel();
                rotationAnimator.removeAllListeners();

                rotationQuan.cancel();
                rotationQuan.removeAllListeners();

                ((FragmentSafeDetectBinding) getRingBinding(SafeDetectFragment.this)).ringView.clearAnimation();
                ((FragmentSafeDetectBinding) getBinding(SafeDetectFragment.this)).progressLabel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        rotationAnimator.start();
        rotationQuan.start();
    }

    /**
     * 更新显示状态
     */
    private void updateVisibility(Boolean visible) {
        // A false value changes nothing, so once the result view is shown it stays shown.
        if (visible) {
            binding.initialView.setVisibility(View.GONE);
            binding.resultView.setVisibility(View.VISIBLE);
        }
    }

    public final void setupRecyclerView() {
        // Passes this fragment as the adapter's callback, which is how onScanProgress and
        // onScanFinished are reached.
        adapter = new DetectListAdapter(false, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets 4 dp above and below, so neighbouring rows sit 8 dp apart.
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });
        // The list starts with the items currently held in the view model's scan result.
        adapter.setItems(viewModel.getScanResult().getItems());
    }

    /**
     * This accessor and the two below all return the same binding. The animator listener casts it
     * back to reach its views.
     */
    public static ViewBinding getBinding(SafeDetectFragment safeDetectFragment) {
        return safeDetectFragment.binding;
    }

    public static ViewBinding getIconBinding(SafeDetectFragment safeDetectFragment) {
        return safeDetectFragment.binding;
    }

    public static ViewBinding getRingBinding(SafeDetectFragment safeDetectFragment) {
        return safeDetectFragment.binding;
    }
}
