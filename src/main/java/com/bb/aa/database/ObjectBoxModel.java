package com.bb.aa.database;

import com.bb.aa.fl.c;
import com.bb.aa.fl.f;
import com.evtator.common.objectbox.DhikrItem_;
import com.evtator.common.objectbox.DoasFavoriteItem_;
import com.evtator.common.objectbox.DoasHasReadItem_;
import com.evtator.common.objectbox.DoasReadHistory_;
import com.evtator.common.objectbox.PlaySuraAyah_;
import com.evtator.common.objectbox.ReaderConfig_;
import com.evtator.common.objectbox.RecordHistory_;
import com.evtator.common.objectbox.StartViewTheme_;
import com.evtator.common.objectbox.VoiceFileCache_;

/**
 * Builds the ObjectBox model (entities, property ids and uids) and the store builder for it.
 */
public class ObjectBoxModel {
  public static byte[] buildModelBytes() {
    f __modelBuilder = new f();
    // Entity ids run 1 to 10 with 9 unused. This pair repeats the id and long of DoasHasReadItem,
    // the entity with the highest id (10). An entity with a higher id needs this call updated to
    // match.
    __modelBuilder.d(10, 202468258795818468L);
    __modelBuilder.e(1, 2841075428467579791L);
    __modelBuilder.f(0, 0L);
    // The order of these calls need not follow entity ids, which go 1, 8, 10, 7, 4, 2, 6, 5, 3.
    defineDhikrItem(__modelBuilder);
    defineDoasFavoriteItem(__modelBuilder);
    defineDoasHasReadItem(__modelBuilder);
    defineDoasReadHistory(__modelBuilder);
    definePlaySuraAyah(__modelBuilder);
    defineReaderConfig(__modelBuilder);
    defineRecordHistory(__modelBuilder);
    defineStartViewTheme(__modelBuilder);
    defineVoiceFileCache(__modelBuilder);
    return __modelBuilder.a();
  }

  /**
   * Every entity defined in buildModelBytes is registered here through its matching _ instance.
   * Keep both lists in step when adding or removing an entity.
   */
  public static c createBoxStoreBuilder() {
    byte[] __modelBytes = buildModelBytes();
    final c __builder = new c(__modelBytes);
    __builder.f(DhikrItem_.__INSTANCE);
    __builder.f(DoasFavoriteItem_.__INSTANCE);
    __builder.f(DoasHasReadItem_.__INSTANCE);
    __builder.f(DoasReadHistory_.__INSTANCE);
    __builder.f(PlaySuraAyah_.__INSTANCE);
    __builder.f(ReaderConfig_.__INSTANCE);
    __builder.f(RecordHistory_.__INSTANCE);
    __builder.f(StartViewTheme_.__INSTANCE);
    __builder.f(VoiceFileCache_.__INSTANCE);
    return __builder;
  }

  public static void defineDhikrItem(f __modelBuilder) {
    f.a __entityBuilder = __modelBuilder.c("DhikrItem");
    __entityBuilder.e(1, 7615712165159994574L);
    // In every entity the pair passed to f repeats the id and long of its highest-numbered
    // property, here total (17). A property with a higher id needs that call updated too.
    __entityBuilder.f(17, 2464337498313120226L);
    __entityBuilder.d(1);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("id", 6);
    // Property ids need not follow declaration order or be consecutive. This entity skips 1, 2, 12
    // and 15.
    __propertyBuilder.d(13, 135143605023472628L);
    // Id properties take 129 in most entities, but DoasReadHistory, RecordHistory and
    // VoiceFileCache pass 1. Keep each value as it stands.
    __propertyBuilder.c(129);
    __propertyBuilder = __entityBuilder.g("name", 9);
    // Properties with type code 9 get no c call. Every other non-id property takes c(4), except
    // appTimestamp.
    __propertyBuilder.d(3, 4152601764816972499L);
    __propertyBuilder = __entityBuilder.g("lap", 5);
    __propertyBuilder.d(4, 2142252563134402092L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("count", 5);
    __propertyBuilder.d(5, 2694071710624403683L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("click", 5);
    __propertyBuilder.d(6, 5982246389028014748L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("appTimestamp", 6);
    __propertyBuilder.d(7, 5867991359473128747L);
    __propertyBuilder.c(12);
    // appTimestamp is the only property in the model with an e call, and the only one taking 12
    // instead of 4.
    __propertyBuilder.e(1, 6913086992235327223L);
    __propertyBuilder = __entityBuilder.g("reading", 9);
    __propertyBuilder.d(8, 3144258161703127631L);
    __propertyBuilder = __entityBuilder.g("meaning", 9);
    __propertyBuilder.d(9, 7570152553899622440L);
    __propertyBuilder = __entityBuilder.g("arabic", 9);
    __propertyBuilder.d(10, 2456863841602937693L);
    __propertyBuilder = __entityBuilder.g("timeForShow_pri", 9);
    __propertyBuilder.d(11, 555391408492441154L);
    __propertyBuilder = __entityBuilder.g("audio", 9);
    __propertyBuilder.d(14, 2865290355110207991L);
    __propertyBuilder = __entityBuilder.g("sortIndex", 5);
    __propertyBuilder.d(16, 5086387049302463733L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("total", 5);
    __propertyBuilder.d(17, 2464337498313120226L);
    __propertyBuilder.c(4);
    __entityBuilder.c();
  }

  public static void defineDoasFavoriteItem(f __modelBuilder) {
    // This entity has the same property names as DoasHasReadItem, but its ids and longs differ, so
    // the two definitions cannot be swapped.
    f.a __entityBuilder = __modelBuilder.c("DoasFavoriteItem");
    __entityBuilder.e(8, 370593616220218217L);
    // This pair matches firstShowCheckedFlag (10), the highest property id here.
    __entityBuilder.f(10, 7620438280406789610L);
    __entityBuilder.d(1);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("id", 6);
    __propertyBuilder.d(1, 2167713220969950041L);
    __propertyBuilder.c(129);
    __propertyBuilder = __entityBuilder.g("itemNum", 5);
    // itemNum is declared second but carries id 7.
    __propertyBuilder.d(7, 90153284726399202L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("typeListId", 5);
    __propertyBuilder.d(2, 6882621742304567228L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("sceneInfoId", 5);
    __propertyBuilder.d(3, 3681135587309688248L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("sceneItemId", 5);
    __propertyBuilder.d(4, 902480267348244083L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("sceneItemName", 9);
    __propertyBuilder.d(8, 515553708635178084L);
    __propertyBuilder = __entityBuilder.g("sceneItemNum", 5);
    __propertyBuilder.d(9, 7947465748005854757L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("firstShowCheckedFlag", 1);
    __propertyBuilder.d(10, 7620438280406789610L);
    __propertyBuilder.c(4);
    __entityBuilder.c();
  }

  public static void defineDoasHasReadItem(f __modelBuilder) {
    f.a __entityBuilder = __modelBuilder.c("DoasHasReadItem");
    __entityBuilder.e(10, 202468258795818468L);
    // This pair matches firstShowCheckedFlag (8).
    __entityBuilder.f(8, 458301932922208611L);
    __entityBuilder.d(1);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("id", 6);
    __propertyBuilder.d(1, 4854929216769955110L);
    __propertyBuilder.c(129);
    __propertyBuilder = __entityBuilder.g("itemNum", 5);
    __propertyBuilder.d(6, 3876385178859919250L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("typeListId", 5);
    __propertyBuilder.d(2, 5497266529757805942L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("sceneInfoId", 5);
    __propertyBuilder.d(3, 5955708430000459637L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("sceneItemId", 5);
    __propertyBuilder.d(4, 1570377139271375329L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("sceneItemName", 9);
    __propertyBuilder.d(5, 7445404166583698100L);
    __propertyBuilder = __entityBuilder.g("sceneItemNum", 5);
    __propertyBuilder.d(7, 4051032472706526148L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("firstShowCheckedFlag", 1);
    __propertyBuilder.d(8, 458301932922208611L);
    __propertyBuilder.c(4);
    __entityBuilder.c();
  }

  public static void defineDoasReadHistory(f __modelBuilder) {
    f.a __entityBuilder = __modelBuilder.c("DoasReadHistory");
    __entityBuilder.e(7, 8943408043592707353L);
    // This pair matches detailItemId (6). No property uses id 4.
    __entityBuilder.f(6, 8173668608730506012L);
    __entityBuilder.d(1);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("id", 6);
    __propertyBuilder.d(1, 8683758313167247142L);
    __propertyBuilder.c(1);
    __propertyBuilder = __entityBuilder.g("sceneInfoId", 5);
    __propertyBuilder.d(2, 732656017495057046L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("sceneItemId", 5);
    __propertyBuilder.d(3, 4891187670170527282L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("detailItemId", 5);
    __propertyBuilder.d(6, 8173668608730506012L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("createTimeDay", 9);
    __propertyBuilder.d(5, 7148012698964129058L);
    __entityBuilder.c();
  }

  public static void definePlaySuraAyah(f __modelBuilder) {
    f.a __entityBuilder = __modelBuilder.c("PlaySuraAyah");
    // Unlike every other entity there is no d(1) call. The property given 129 is sura, not one
    // named id.
    __entityBuilder.e(4, 5983930986090005878L);
    // This pair matches ayah (2).
    __entityBuilder.f(2, 8935085204799836978L);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("sura", 6);
    __propertyBuilder.d(1, 2913854316503096258L);
    __propertyBuilder.c(129);
    __propertyBuilder = __entityBuilder.g("ayah", 5);
    __propertyBuilder.d(2, 8935085204799836978L);
    __propertyBuilder.c(4);
    __entityBuilder.c();
  }

  public static void defineReaderConfig(f __modelBuilder) {
    f.a __entityBuilder = __modelBuilder.c("ReaderConfig");
    __entityBuilder.e(2, 4387472012939192266L);
    // This pair matches id (15). Here the id property, not the last one declared, holds the
    // highest number, and ids 1 to 7 are unused.
    __entityBuilder.f(15, 2982109833432215917L);
    __entityBuilder.d(1);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("id", 6);
    __propertyBuilder.d(15, 2982109833432215917L);
    __propertyBuilder.c(129);
    __propertyBuilder = __entityBuilder.g("name", 9);
    __propertyBuilder.d(8, 6050124205437635899L);
    __propertyBuilder = __entityBuilder.g("portrait", 9);
    __propertyBuilder.d(9, 7151025703741716967L);
    __propertyBuilder = __entityBuilder.g("language", 9);
    __propertyBuilder.d(10, 3872301688514940698L);
    __propertyBuilder = __entityBuilder.g("icon", 9);
    __propertyBuilder.d(11, 5860025564598691965L);
    __propertyBuilder = __entityBuilder.g("style", 9);
    __propertyBuilder.d(12, 7523107436484371560L);
    __propertyBuilder = __entityBuilder.g("status", 5);
    __propertyBuilder.d(13, 1563997603757611187L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("audioLocation", 9);
    __propertyBuilder.d(14, 1611555603859294790L);
    __entityBuilder.c();
  }

  public static void defineRecordHistory(f __modelBuilder) {
    f.a __entityBuilder = __modelBuilder.c("RecordHistory");
    __entityBuilder.e(6, 7951879029312398775L);
    // This pair matches readTime (8).
    __entityBuilder.f(8, 3339624043098513080L);
    __entityBuilder.d(1);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("id", 6);
    __propertyBuilder.d(1, 8903692759358886812L);
    __propertyBuilder.c(1);
    __propertyBuilder = __entityBuilder.g("userId", 6);
    __propertyBuilder.d(2, 5640560867595071145L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("sura", 5);
    __propertyBuilder.d(3, 992541639908021847L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("ayah", 5);
    __propertyBuilder.d(4, 8933307396625660705L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("index", 5);
    __propertyBuilder.d(5, 7620591242999082986L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("name", 9);
    __propertyBuilder.d(6, 9109706841843549635L);
    __propertyBuilder = __entityBuilder.g("duration", 6);
    __propertyBuilder.d(7, 5323145017915436856L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("readTime", 6);
    __propertyBuilder.d(8, 3339624043098513080L);
    __propertyBuilder.c(4);
    __entityBuilder.c();
  }

  public static void defineStartViewTheme(f __modelBuilder) {
    f.a __entityBuilder = __modelBuilder.c("StartViewTheme");
    __entityBuilder.e(5, 2065722484326172936L);
    // This pair matches style (8). Id 2 is unused, and the id property is named _id.
    __entityBuilder.f(8, 2795648854327809672L);
    __entityBuilder.d(1);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("_id", 6);
    __propertyBuilder.d(1, 7663842315529390939L);
    __propertyBuilder.c(129);
    __propertyBuilder = __entityBuilder.g("image", 9);
    __propertyBuilder.d(5, 2330833336248072371L);
    __propertyBuilder = __entityBuilder.g("sura", 5);
    __propertyBuilder.d(3, 4726306072389290839L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("ayah", 5);
    __propertyBuilder.d(4, 8192837199277174066L);
    __propertyBuilder.c(4);
    __propertyBuilder = __entityBuilder.g("quran", 9);
    __propertyBuilder.d(6, 223216704169485859L);
    __propertyBuilder = __entityBuilder.g("translation", 9);
    __propertyBuilder.d(7, 4236270953675368003L);
    // style has type 5 here but 9 in ReaderConfig; each entity's definition stands alone.
    __propertyBuilder = __entityBuilder.g("style", 5);
    __propertyBuilder.d(8, 2795648854327809672L);
    __propertyBuilder.c(4);
    __entityBuilder.c();
  }

  public static void defineVoiceFileCache(f __modelBuilder) {
    f.a __entityBuilder = __modelBuilder.c("VoiceFileCache");
    __entityBuilder.e(3, 4589404419841180301L);
    // This pair matches isFull (2).
    __entityBuilder.f(2, 103322022125486840L);
    __entityBuilder.d(1);
    f.b __propertyBuilder;
    __propertyBuilder = __entityBuilder.g("id", 6);
    __propertyBuilder.d(1, 4363332899815271671L);
    __propertyBuilder.c(1);
    __propertyBuilder = __entityBuilder.g("isFull", 1);
    __propertyBuilder.d(2, 103322022125486840L);
    __propertyBuilder.c(4);
    __entityBuilder.c();
  }

}
