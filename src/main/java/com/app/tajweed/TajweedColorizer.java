/*
 * Colours a verse by running eight tajweed finders over the verse string, collecting every match,
 * and setting one ForegroundColorSpan per match on the given builder, which is changed in place
 * and returned. The colour is chosen by the match rule's displayName and read from app resources
 * through the BaseApp instance. Match start and end are used as offsets into the builder, so its
 * text must line up with verse character for character.
 */
package com.app.tajweed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.tajweed.GhunnaFinder;
import com.bb.aa.tajweed.IdghamMimiFinder;
import com.bb.aa.tajweed.IdghamWithGhunnaFinder;
import com.bb.aa.tajweed.IdghamWithoutGhunnaFinder;
import com.bb.aa.tajweed.IkhfaFinder;
import com.bb.aa.tajweed.IkhfaSyafawiFinder;
import com.bb.aa.tajweed.IqlabFinder;
import com.bb.aa.tajweed.QalqalahFinder;
import androidx.core.content.ContextCompat;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;

import java.util.ArrayList;

public class TajweedColorizer {

  public static SpannableStringBuilder applyTajweedColors(
      String verse, SpannableStringBuilder spannableBuilder) {
    // Matches keep the order in which the finders are called, and spans are set in that same
    // order, so overlapping ranges receive their spans in this sequence.
    ArrayList<TajweedMatch> matches = new ArrayList<>();

    // 添加各种塔吉威德规则的匹配结果
    matches.addAll(new IkhfaFinder().findIkhfa(verse));
    matches.addAll(new IkhfaSyafawiFinder().findIkhfaSyafawi(verse));
    matches.addAll(new IdghamWithoutGhunnaFinder().findIdghamWithoutGhunna(verse));
    matches.addAll(new GhunnaFinder().findGhunna(verse));
    matches.addAll(new IdghamWithGhunnaFinder().findIdghamWithGhunna(verse));
    matches.addAll(new IdghamMimiFinder().findIdghamMimi(verse));
    matches.addAll(new IqlabFinder().findIqlab(verse));
    matches.addAll(new QalqalahFinder().findQalqalah(verse));
    // 遍历每个匹配结果
    for (TajweedMatch match : matches) {
      // The String switch compares with case-sensitive equality; a displayName matching none of
      // the eight cases is skipped and gets no span.
      switch (match.rule.displayName) {
        // setSpan throws if start or end lies outside the builder's text or start exceeds end;
        // with SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of a match is not
        // coloured.
        case "Ikhfa":
          // 为 Ikhfa 匹配结果设置 Ikhfa 颜色
          spannableBuilder.setSpan(
              new ForegroundColorSpan(
                  ContextCompat.getColor(BaseApp.getInstance(), R.color.tajwidIkhfaDark)),
              match.start,
              match.end,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;

        case "IkhfaSyafawi":
          // 为 Ikhfa Syafawi 匹配结果设置 Ikhfa Syafawi 颜色
          spannableBuilder.setSpan(
              new ForegroundColorSpan(
                  ContextCompat.getColor(BaseApp.getInstance(), R.color.tajwidIkhfaSyafawi)),
              match.start,
              match.end,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "Iqlab":
          // 为 Iqlab 匹配结果设置 Iqlab 颜色
          spannableBuilder.setSpan(
                  new ForegroundColorSpan(
                          ContextCompat.getColor(BaseApp.getInstance(), R.color.tajwidIqlab)),
                  match.start,
                  match.end,
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "IdghamWithoutGhunna":
          // 为 Idgham Without Ghunna 匹配结果设置 Idgham Without Ghunna 颜色
          spannableBuilder.setSpan(
              new ForegroundColorSpan(
                  ContextCompat.getColor(BaseApp.getInstance(), R.color.tajwidIdghamWithoutGhunnaDark)),
              match.start,
              match.end,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "IdghamMimi":
          // 为 Idgham Mimi 匹配结果设置 Idgham Mimi 颜色
          spannableBuilder.setSpan(
              new ForegroundColorSpan(
                  ContextCompat.getColor(BaseApp.getInstance(), R.color.tajwidIdghamMimiDark)),
              match.start,
              match.end,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "IdghamWithGhunna":
          // 为 Idgham With Ghunna 匹配结果设置 Idgham With Ghunna 颜色
          spannableBuilder.setSpan(
              new ForegroundColorSpan(
                  ContextCompat.getColor(BaseApp.getInstance(), R.color.tajwidIdghamWithGhunnaDark)),
              match.start,
              match.end,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "Ghunna":
          // 为 Ghunna 匹配结果设置 Ghunna 颜色
          spannableBuilder.setSpan(
              new ForegroundColorSpan(
                  ContextCompat.getColor(BaseApp.getInstance(), R.color.tajwidGhunna)),
              match.start,
              match.end,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "Qalqalah":
          // 为 Qalqalah 匹配结果设置 Qalqalah 颜色
          spannableBuilder.setSpan(
              new ForegroundColorSpan(
                  ContextCompat.getColor(BaseApp.getInstance(), R.color.tajwidQalqalahDark)),
              match.start,
              match.end,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
      }
    }

    // 返回带有颜色的 SpannableStringBuilder
    return spannableBuilder;
  }
}
