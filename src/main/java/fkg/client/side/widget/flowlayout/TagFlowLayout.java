/*
 * Builds one checkable container per adapter item and tracks which positions are checked.
 * setAdapter registers this layout as the adapter's change listener and builds at once. Every data
 * change rebuilds all containers, clears the selection and reapplies the adapter's pre-checked
 * positions. A tap runs doSelect and then the tag-click listener. mSelectedView is the only
 * selection state, and its positions double as child indices.
 */
package fkg.client.side.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局: shows the views of a TagAdapter and lets the user select tags by tapping them.
 * At most one tag is selected at a time (tapping another moves the selection, tapping the selected
 * one clears it). A selected tag's view is in the checked and selected state, so a state-list
 * background or text colour shows it.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * 最多可选数量; 1 = single select.
     */
    private final int mSelectedMax = 1;
    /**
     * Positions here equal child indices because changeAdapter adds exactly one container per
     * adapter item, in order.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * The adapter must not be null; its views are built immediately.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * 已选中标签的位置
     */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the selection through it.
        return new HashSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Everything is rebuilt from scratch, so taps made before a data change are lost and only
        // the adapter's pre-checked positions come back.
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The tag view's own margins go to its container; the tag view fills the container
            // and shows the container's checked state.
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // Without params of its own, the container receives FlowLayout's default wrap_content
            // params when it is added.
            if (lp != null) {
                tagViewContainer.setLayoutParams(lp);
            }
            tagView.setDuplicateParentStateEnabled(true);
            tagViewContainer.addView(tagView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagViewContainer);

            // Pre-checked positions at or beyond the item count are ignored, since the loop never
            // reaches them.
            if (preChecked.contains(i)) {
                setChildChecked(i, tagViewContainer, true);
            }

            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the listener runs, so the listener sees the new
                    // state. The listener's boolean result is not used.
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            setChildChecked(position, child, false);
            return;
        }
        // Example: with tag 2 checked, tapping tag 5 unchecks 2 and checks 5, turning {2} into
        // {5}.
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            // 单选: the selection moves to the tapped tag
            int pre = mSelectedView.iterator().next();
            // pre is used directly as a child index, which holds because positions match child
            // order.
            setChildChecked(pre, (TagView) getChildAt(pre), false);
            setChildChecked(position, child, true);
        } else if (mSelectedView.size() < mSelectedMax) {
            setChildChecked(position, child, true);
        }
    }

    /**
     * Every check change goes through here, which keeps the container state and mSelectedView in
     * step.
     */
    private void setChildChecked(int position, TagView view, boolean checked) {
        view.setChecked(checked);
        if (checked) {
            mSelectedView.add(position);
        } else {
            mSelectedView.remove(position);
        }
    }

    /**
     * Container of one tag view; carries the checked state.
     */
    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved for state_checked, which mergeDrawableStates writes into.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Acts only on a real change. It also sets selected so state_selected selectors
            // follow, and refreshDrawableState makes onCreateDrawableState run again.
            if (isChecked != checked) {
                isChecked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
