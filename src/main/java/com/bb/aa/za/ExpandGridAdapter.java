/*
 * Shows a flat list that mixes Section headers and Item cells in a grid, and reports taps to the
 * listeners. The list object is the manager's displayList, which the manager rebuilds in place.
 * Headers fill a whole row and items take one cell each. Tapping a header asks the
 * SectionExpandListener to flip its expanded state, then notifies the optional ExpandGridListener.
 * The highlight for the current group and item comes from ids stored by setCurrentSelection and is
 * applied whenever a row is bound.
 */
package com.bb.aa.za;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.util.ColorUtils;
import com.alderio.common.R;
import com.evtator.common.widget.expandgrid.Item;
import com.evtator.common.widget.expandgrid.Section;

import java.util.ArrayList;

public class ExpandGridAdapter extends RecyclerView.Adapter<ExpandGridAdapter.ExpandViewHolder> {

	public final Context context;
	public final ExpandGridListener itemListener;
	public final SectionExpandListener sectionListener;

	/**
	 * Should hold only Section and Item objects, because each position's view type depends only on
	 * whether the entry is an instanceof Section.
	 */
	public ArrayList<Object> items;
	/**
	 * Chooses dark-mode text colors and backgrounds when true.
	 */
	public boolean night;

	/**
	 * Holds the views of either layout. Only the fields for its own viewType are looked up, and
	 * the rest stay null.
	 */
	public static class ExpandViewHolder extends RecyclerView.ViewHolder {
		public ImageView toggleButton;
		public TextView sectionText;
		public TextView itemText;
		public View contentLayout;
		public View sectionContent;
		public TextView originalName;
		public TextView ayahSize;
		public View rootView;
		public int viewType;

		public ExpandViewHolder(View itemView, int viewType) {
			super(itemView);
			this.viewType = viewType;
			this.rootView = itemView;
			// Type 2 is an item. Any other type gets section fields, which matches the layout
			// choice in onCreateViewHolder.
			if (viewType == 2) {
				itemText = itemView.findViewById(R.id.text_item);
				contentLayout = itemView.findViewById(R.id.ll_content);
			} else {
				sectionText = itemView.findViewById(R.id.text_section);
				toggleButton = itemView.findViewById(R.id.toggle_button_section);
				sectionContent = itemView.findViewById(R.id.cl_content);
				originalName = itemView.findViewById(R.id.txt_original_name);
				ayahSize = itemView.findViewById(R.id.txt_ayah_size);
			}
		}
	}

	/**
	 * Both ids start at 0. A header is highlighted when its baseNum equals currentGroupId, but an
	 * item needs both its id and its groupId to match.
	 */
	public int currentItemId, currentGroupId;

	public ExpandGridAdapter(Context context, ArrayList<Object> items, GridLayoutManager layoutManager, boolean night, ExpandGridListener listener, SectionExpandListener expandListener) {
		this.context = context;
		this.itemListener = listener;
		this.sectionListener = expandListener;
		this.items = items;
		this.night = night;
		// Section headers span the full row, items take one cell
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// With a span count of 4, for example, a header takes 4 cells and each item takes
				// 1, so items wrap beneath their header.
				return isSectionPosition(position) ? layoutManager.getSpanCount() : 1;
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// 1 = section header, 2 = item
		return isSectionPosition(position) ? 1 : 2;
	}

	public final boolean isSectionPosition(int position) {
		return items.get(position) instanceof Section;
	}

	@Override
	public void onBindViewHolder(ExpandViewHolder holder, int position) {
		switch (holder.viewType) {
			case 1:
				final Section section = (Section) items.get(position);
				holder.sectionText.setText(section.getName());
				holder.originalName.setText(section.getSubName());
				holder.ayahSize.setText(String.valueOf(section.getNum()));
				// A header in the current group gets the accent color. Every other header gets the
				// gray or light-black color for the current mode, which overwrites colors left on
				// a recycled view.
				if (section.getBaseNum() == currentGroupId) {
					holder.originalName.setTextColor(ColorUtils.getColor(context, R.color.color_00A16E));
					holder.sectionText.setTextColor(ColorUtils.getColor(context, R.color.color_00A16E));
				} else {
					holder.originalName.setTextColor(ColorUtils.getColor(context, night ? R.color.color_7c7c7c : R.color.light_black));
					holder.sectionText.setTextColor(ColorUtils.getColor(context, night ? R.color.color_7c7c7c : R.color.light_black));
				}
				holder.toggleButton.setImageResource(section.isExpanded ? R.mipmap.ic_toggle_down : R.mipmap.ic_toggle_up);
				holder.sectionContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the negated state is passed here. The listener decides whether to
						// store it and refresh, so the icon changes only after a rebind.
						sectionListener.onExpandChanged(section, !section.isExpanded);
						if (itemListener != null) {
							itemListener.onSectionClick(section);
						}

					}
				});
				break;
			case 2:
				final Item item = (Item) items.get(position);
				// An item's label is its numeric id.
				holder.itemText.setText(String.valueOf(item.getId()));
				holder.rootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (itemListener != null) {
							itemListener.onItemClick(item);
						}
					}
				});
				// For example, after setCurrentSelection(3, 7), item 7 in group 3 gets the
				// current-select background, while item 7 in group 2 gets the ordinary one.
				if (item.getId() == currentItemId && currentGroupId == item.getGroupId()) {
					holder.itemText.setBackgroundResource(night ? R.drawable.bg_current_select_item_night : R.drawable.bg_current_select_item);
				} else {
					holder.itemText.setBackgroundResource(night ? R.drawable.bg_ayah_selected_night : R.drawable.bg_ayah_selected);
				}
				break;
		}
	}

	@Override
	public ExpandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		if (viewType != 2) {
			view = LayoutInflater.from(context).inflate(R.layout.layout_section, parent, false);
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);
		}
		return new ExpandViewHolder(view, viewType);
	}

	/**
	 * Only stores the ids. Nothing is redrawn until rows are bound again.
	 */
	public void setCurrentSelection(int groupId, int itemId) {
		this.currentGroupId = groupId;
		this.currentItemId = itemId;
	}
}
