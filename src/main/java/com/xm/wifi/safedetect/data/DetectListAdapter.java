package com.xm.wifi.safedetect.data;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The checks of the safety scan. Unless built as already finished, it runs them one after another (one every
 * {@link #STEP_MILLIS}), telling the callback the progress and the check being run, then that the scan is over.
 */
public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.Holder> {

    public interface Callback {
        void onScanProgress(int progress, String text);

        void onScanFinished();
    }

    static final long STEP_MILLIS = 400L;

    private final boolean finished;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DetectItem> items = new ArrayList<>();
    private int next;

    public DetectListAdapter(boolean finished, Callback callback) {
        this.finished = finished;
        this.callback = callback;
    }

    public List<DetectItem> getItems() {
        return items;
    }

    public void setItems(List<DetectItem> list) {
        handler.removeCallbacksAndMessages(null);
        items.clear();
        items.addAll(list);
        next = 0;
        for (DetectItem item : items) {
            item.checked = finished;
        }
        notifyDataSetChanged();
        if (!finished) {
            handler.postDelayed(this::step, STEP_MILLIS);
        }
    }

    private void step() {
        if (next >= items.size()) {
            callback.onScanFinished();
            return;
        }
        DetectItem item = items.get(next);
        item.checked = true;
        notifyItemChanged(next);
        next++;
        callback.onScanProgress(next * 100 / items.size(), item.title);
        handler.postDelayed(this::step, STEP_MILLIS);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_detect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DetectItem item = items.get(position);
        holder.title.setText(item.title);
        holder.state.setText(!item.checked ? R.string.safe_detect_checking
                : item.safe ? R.string.safe_detect_safe : R.string.safe_detect_risk);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView state;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.detect_title);
            state = itemView.findViewById(R.id.detect_state);
        }
    }
}
