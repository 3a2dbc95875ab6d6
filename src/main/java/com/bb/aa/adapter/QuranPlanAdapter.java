/*
 * Binds each Quran ayah of a plan reading into a row: a play button tied to the ayah, the Arabic
 * text ending in an ornament that carries the ayah number, a numbered pronunciation line and the
 * first translation. Fonts, text sizes, tajweed coloring and the row background come from
 * AppPreferences. Highlights and the note and marked icons come from the ayah's
 * DisplayStateRepository entry. The row of the ayah VoiceManager reports as playing gets a
 * highlight drawable, while the other rows alternate between a dark tint and transparent.
 */
package com.bb.aa.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.bb.aa.cache.DisplayStateRepository;
import com.bb.aa.event.PlayClickEvent;
import androidx.core.content.res.ResourcesCompat;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.OrnamentUtils;
import com.bb.aa.util.ColorUtils;
import com.app.tajweed.TajweedColorizer;
import com.bb.aa.util.BitmapUtils;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.widget.CenteredImageSpan;
import com.evtator.common.base.BaseApp;
import com.evtator.common.widget.dialog.ColorData;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.common.TranslationMetadata;
import com.garvalix.labs.androidquran.model.OriginalVersionData;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;
import com.garvalix.labs.androidquran.view.DashedTextView;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import com.garvalix.labs.androidquran.voice.widget.PlayingButton;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.LifecycleOwner;




public class QuranPlanAdapter extends RecyclerView.Adapter<QuranPlanAdapter.AyahViewHolder> {

    public List<QuranAyahInfo> ayahs = new ArrayList<>();
    public LifecycleOwner lifecycleOwner;

    @NonNull
    @Override
    public AyahViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quran_plan, parent, false);
        return new AyahViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull AyahViewHolder holder, int position) {
        final QuranAyahInfo item = ayahs.get(position);
        if (item == null) return;
        holder.playButton.setImageResource(R.drawable.ic_play_voice, R.mipmap.ic_play_pause_voice, R.mipmap.ic_play_loading);
        holder.playButton.bindData(1);
        holder.playButton.bindSuraAyah(new SuraAyah(item.sura, item.ayah));
        // Chosen at bind time. An owner set later only reaches rows bound after that; until then
        // each button registers itself.
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        if (lifecycleOwner != null) {
            holder.playButton.registerListener(lifecycleOwner);
        } else {
            holder.playButton.registerSelf();
        }
        // A tap first runs the button's own play handling, then posts a PlayClickEvent on the
        // default EventBus for other subscribers.
        holder.playButton.setOnClickListener(v -> {
            holder.playButton.doOnPlayClick();
            EventBus.getDefault().post(new PlayClickEvent());
        });

        // Add bottom padding to the last item
        if (position == ayahs.size() - 1) {
            holder.content.setPadding(DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(60));
        } else {
            holder.content.setPadding(DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16), 0);
        }

        // Decoded on every bind; it is the backdrop onto which the ayah number is drawn.
        Bitmap ornamentBitmap = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.drawable.gold_ornament_index_ic);
        String arabic = item.arabicText != null ? item.arabicText.trim() : "";

        // Set original font
        OriginalVersionData version = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedOriginal();
        if (version != null) {
            Typeface typeface;
            // Original version 1 uses the special font and any other version uses the base font;
            // with no selected version the text keeps the typeface it already had.
            if (version.getId() == 1) {
                typeface = ResourcesCompat.getFont(BaseApp.getInstance(), R.font.original_special);
            } else {
                typeface = ResourcesCompat.getFont(BaseApp.getInstance(), R.font.original_base);
            }
            holder.arabicText.setTypeface(typeface);
        }
        if (DeviceUtils.isNotEmpty(arabic)) {
            // replaceAll treats the str_unknown resource as a regular expression and removes every
            // match from the Arabic text.
            arabic = arabic.replaceAll(BaseApp.getInstance().getResources().getString(R.string.str_unknown), "");
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // The ayah number, converted by toLocalizedDigits, is drawn at size 10 in color_333333
            // in the middle of the ornament bitmap and wrapped as an image span.
            CenteredImageSpan span = OrnamentUtils.createOrnamentDrawable(BitmapUtils.drawCenteredText(BaseApp.getInstance(), ornamentBitmap, OrnamentUtils.toLocalizedDigits(item.ayah), 10, ColorUtils.getColor(BaseApp.getInstance(), R.color.color_333333)), 0);
            sb.append(arabic);
            sb.append("  ");
            // The span covers only the last of the two appended spaces, so the ornament image
            // replaces that space and the first space separates it from the verse. For text of
            // length 10 the builder has length 12 and the span covers 11 to 12.
            sb.setSpan(span, sb.length() - 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Version 3 is shown without tajweed; other versions get tajweed colors added to the
            // builder when the preference is on. The colorizer is given the stripped text, which
            // matches the start of the builder.
            if (version != null && version.getId() == 3) {
                holder.arabicText.setText(sb);
            } else {
                if (AppPreferences.isTajweedEnabled()) {
                    TajweedColorizer.applyTajweedColors(arabic, sb);
                    holder.arabicText.setText(sb);
                } else {
                    holder.arabicText.setText(sb);
                }
            }
            holder.arabicText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        // One display-state lookup per ayah feeds the Arabic and symbol highlights, the note and
        // marked icons, and the translation highlight below.
        QuranDisplayStateData state = DisplayStateRepository.getDisplayState(item.sura, item.ayah);
        //Highlight for arabic text
        String hl = DisplayStateRepository.getArabicHighlight(state);
        if (DeviceUtils.isNotEmpty(hl)) {
            holder.arabicText.setHighLight(hl);
        } else {
            // Cleared when there is no highlight, because a recycled view could still carry one
            // from another ayah.
            holder.arabicText.clearHighLight();
        }
        String symbolHl = DisplayStateRepository.getSymbolHighlight(state);
        if (DeviceUtils.isNotEmpty(symbolHl)) {
            holder.symbol.setHighLight(symbolHl);
        } else {
            holder.symbol.clearHighLight();
        }
        holder.symbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // For ayah 7 the symbol line reads "7. " followed by the pronunciation text.
        String symbolText = item.ayah + ". " + item.pronText;
        // This one size is applied to both the symbol line and the translation.
        int textSize = AppPreferences.getInstance(BaseApp.getInstance()).getEnTextSize();
        holder.symbol.setTextSize((float) textSize);
        holder.symbol.setText(symbolText);

        //Set size of arabic text
        int arabicTextSize = AppPreferences.getInstance(BaseApp.getInstance()).getTranslationTextSize();
        holder.arabicText.setTextSize((float) arabicTextSize);
        holder.note.setVisibility(DisplayStateRepository.hasNote(state) ? View.VISIBLE : View.GONE);
        holder.marked.setVisibility(DisplayStateRepository.isMarked(state) ? View.VISIBLE : View.GONE);
        List<TranslationMetadata> twLst = item.texts;
        // Text and highlight are reset first, so a row whose ayah has no translation, or a null
        // first entry, shows nothing instead of a recycled translation.
        holder.translation.setText("");
        holder.translation.clearHighLight();
        if (CollectionUtils.isCollectionNotEmpty(twLst)) {
            // Only the first translation in the list is shown.
            TranslationMetadata tw = twLst.get(0);
            if (tw != null) {
                holder.translation.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.light_black));
                holder.translation.setText(tw.getText());
                holder.translation.setTextSize((float) textSize);
                //Highlight for translation text
                String highlight = DisplayStateRepository.getTranslationHighlight(state);
                if (DeviceUtils.isNotEmpty(highlight)) {
                    holder.translation.setHighLight(highlight);
                } else {
                    holder.translation.clearHighLight();
                }
            }
        }

        //Background
        if (TextUtils.isEmpty(AppPreferences.getInstance(BaseApp.getInstance()).getThirdBackground())) {
            holder.rootView.setBackgroundResource(R.color.white);
        } else {
            ColorData data = JsonUtils.fromJson(AppPreferences.getInstance(BaseApp.getInstance()).getThirdBackground(), ColorData.class);
            if (data != null) {
                int[] concreteBg = new int[]{
                        R.color.white,
                        R.drawable.display_big_bg_a,
                        R.drawable.display_big_bg_b,
                        R.drawable.display_big_bg_c,
                        R.drawable.display_big_bg_d
                };
                // data.position must lie between 0 and 4, the bounds of this array.
                holder.rootView.setBackgroundResource(concreteBg[data.position]);
            }
        }

        //If item is current playing sura/ayah
        SuraAyah suraAyah = VoiceManager.INSTANCE.getPlayingAyah();
        if (suraAyah != null) {
            // A match needs both sura and ayah; the playing row gets the highlight shape instead
            // of the striped color.
            if (suraAyah.sura == item.sura && suraAyah.ayah == item.ayah) {
                holder.background.setBackgroundResource(R.drawable.bg_shape_highlight);
            } else {
                holder.background.setBackgroundColor(getHighlightColor(position));
            }
        } else {
            holder.background.setBackgroundColor(getHighlightColor(position));
        }
    }

    public final int getHighlightColor(int position) {
        // Odd positions get the translucent dark tint and even positions stay transparent, giving
        // alternating stripes: position 3 is tinted, position 4 is not.
        if (position % 2 == 1) {
            return BaseApp.getInstance().getResources().getColor(R.color.color_trans_dark);
        } else {
            return Color.TRANSPARENT;
        }
    }

    public void setAyahs(@NonNull List<QuranAyahInfo> ayahs) {
        this.ayahs.clear();
        // The adapter keeps its own list and copies the given elements in; notifyDataSetChanged
        // then rebinds every visible row.
        this.ayahs.addAll(ayahs);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ayahs.size();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public static class AyahViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public View content;
        public DashedTextView symbol;
        public DashedTextView arabicText;
        public DashedTextView translation;
        public ImageView marked;
        public PlayingButton playButton;
        public ImageView note;
        public View background;

        public AyahViewHolder(@NonNull View itemView) {
            super(itemView);
            arabicText = itemView.findViewById(R.id.txt_original);
            symbol = itemView.findViewById(R.id.txt_symbol);
            translation = itemView.findViewById(R.id.txt_translation);
            this.background = itemView.findViewById(R.id.view_content_bg);
            this.playButton = itemView.findViewById(R.id.img_play_voice);
            this.marked = itemView.findViewById(R.id.img_marked);
            this.note = itemView.findViewById(R.id.img_note);
            this.rootView = itemView.findViewById(R.id.cl_root_view);
            this.content = itemView.findViewById(R.id.cl_content);
        }
    }
}
