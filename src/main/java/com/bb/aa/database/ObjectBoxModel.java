/*
 * Describes nine ObjectBox entities as a byte model and pairs it with their generated info
 * objects. buildModelBytes sets the model-wide last entity, index and relation pairs, then calls
 * one define method per entity. Each define method opens an entity, gives its id/uid pair, its
 * last-property pair and its properties, and closes it with entityDone. createBoxStoreBuilder
 * feeds those bytes to a BoxStoreBuilder and registers the matching underscore-suffixed info
 * instance for each entity; BoxStoreHolder.init adds the context and builds it. No state is kept,
 * and each call builds fresh bytes.
 */
package com.bb.aa.database;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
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
  /**
   * The nine define calls share one ModelBuilder, and each closes its entity with entityDone
   * before the next opens one. Their order here sets only the declaration order, not the ids.
   */
  public static byte[] buildModelBytes() {
    ModelBuilder __modelBuilder = new ModelBuilder();
    // The pair (10, ...) repeats DoasHasReadItem's id call, the highest entity id of the nine.
    // Entity ids do not follow call order, so an entity with an id above 10 needs this pair raised
    // to its id and uid.
    __modelBuilder.lastEntityId(10, 202468258795818468L);
    // Repeats exactly the indexId pair on DhikrItem.appTimestamp, the only index in the model.
    __modelBuilder.lastIndexId(1, 6913086992235327223L);
    // No define method declares a relation.
    __modelBuilder.lastRelationId(0, 0L);
    defineDhikrItem(__modelBuilder);
    defineDoasFavoriteItem(__modelBuilder);
    defineDoasHasReadItem(__modelBuilder);
    defineDoasReadHistory(__modelBuilder);
    definePlaySuraAyah(__modelBuilder);
    defineReaderConfig(__modelBuilder);
    defineRecordHistory(__modelBuilder);
    defineStartViewTheme(__modelBuilder);
    defineVoiceFileCache(__modelBuilder);
    // Serializes the accumulated model; createBoxStoreBuilder runs this afresh on each call.
    return __modelBuilder.build();
  }

  /**
   * Returns an unbuilt builder; the caller adds the Android context and calls build, as
   * BoxStoreHolder.init does.
   */
  public static BoxStoreBuilder createBoxStoreBuilder() {
    byte[] __modelBytes = buildModelBytes();
    final BoxStoreBuilder __builder = new BoxStoreBuilder(__modelBytes);
    // These nine registrations mirror the nine define calls in buildModelBytes, so a new entity
    // needs both a define call there and a registration here.
    __builder.entity(DhikrItem_.__INSTANCE);
    __builder.entity(DoasFavoriteItem_.__INSTANCE);
    __builder.entity(DoasHasReadItem_.__INSTANCE);
    __builder.entity(DoasReadHistory_.__INSTANCE);
    __builder.entity(PlaySuraAyah_.__INSTANCE);
    __builder.entity(ReaderConfig_.__INSTANCE);
    __builder.entity(RecordHistory_.__INSTANCE);
    __builder.entity(StartViewTheme_.__INSTANCE);
    __builder.entity(VoiceFileCache_.__INSTANCE);
    return __builder;
  }

  /**
   * DhikrItem has thirteen properties. The key named id is declared first but takes property id
   * 13, and the others jump from 11 to 14 to 16, so declaration order and id order differ.
   */
  public static void defineDhikrItem(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("DhikrItem");
    __entityBuilder.id(1, 7615712165159994574L);
    // In every entity the pair passed to lastPropertyId repeats the id and long of its highest-numbered
    // property, here total (17). A property with a higher id needs that call updated too.
    __entityBuilder.lastPropertyId(17, 2464337498313120226L);
    __entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("id", 6);
    __propertyBuilder.id(13, 135143605023472628L);
    // The key takes 129 here, while DoasReadHistory, RecordHistory and VoiceFileCache give their
    // id property 1 instead.
    __propertyBuilder.flags(129);
    __propertyBuilder = __entityBuilder.property("name", 9);
    // Properties with type code 9 get no flags call. Every other non-id property takes flags(4), except
    // appTimestamp.
    __propertyBuilder.id(3, 4152601764816972499L);
    __propertyBuilder = __entityBuilder.property("lap", 5);
    __propertyBuilder.id(4, 2142252563134402092L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("count", 5);
    __propertyBuilder.id(5, 2694071710624403683L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("click", 5);
    __propertyBuilder.id(6, 5982246389028014748L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("appTimestamp", 6);
    __propertyBuilder.id(7, 5867991359473128747L);
    __propertyBuilder.flags(12);
    // appTimestamp is the only property in the model with an indexId call, and the only one taking 12
    // instead of 4.
    __propertyBuilder.indexId(1, 6913086992235327223L);
    __propertyBuilder = __entityBuilder.property("reading", 9);
    __propertyBuilder.id(8, 3144258161703127631L);
    __propertyBuilder = __entityBuilder.property("meaning", 9);
    __propertyBuilder.id(9, 7570152553899622440L);
    __propertyBuilder = __entityBuilder.property("arabic", 9);
    __propertyBuilder.id(10, 2456863841602937693L);
    __propertyBuilder = __entityBuilder.property("timeForShow_pri", 9);
    __propertyBuilder.id(11, 555391408492441154L);
    __propertyBuilder = __entityBuilder.property("audio", 9);
    __propertyBuilder.id(14, 2865290355110207991L);
    __propertyBuilder = __entityBuilder.property("sortIndex", 5);
    __propertyBuilder.id(16, 5086387049302463733L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("total", 5);
    __propertyBuilder.id(17, 2464337498313120226L);
    __propertyBuilder.flags(4);
    // Closes DhikrItem; the next define call in buildModelBytes opens DoasFavoriteItem on the same
    // ModelBuilder.
    __entityBuilder.entityDone();
  }

  /**
   * Uses the same eight property names and codes as DoasHasReadItem, but with different ids and
   * uids, since property ids are numbered per entity; both use 1 for the key. Editing one entity
   * leaves the other unchanged.
   */
  public static void defineDoasFavoriteItem(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("DoasFavoriteItem");
    // Entity id 8. The lastPropertyId pair (10, ...) matches firstShowCheckedFlag, which is
    // declared last.
    __entityBuilder.id(8, 370593616220218217L);
    __entityBuilder.lastPropertyId(10, 7620438280406789610L);
    __entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("id", 6);
    __propertyBuilder.id(1, 2167713220969950041L);
    __propertyBuilder.flags(129);
    // itemNum is declared second but has id 7, between sceneItemId (4) and sceneItemName (8).
    __propertyBuilder = __entityBuilder.property("itemNum", 5);
    __propertyBuilder.id(7, 90153284726399202L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("typeListId", 5);
    __propertyBuilder.id(2, 6882621742304567228L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("sceneInfoId", 5);
    __propertyBuilder.id(3, 3681135587309688248L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("sceneItemId", 5);
    __propertyBuilder.id(4, 902480267348244083L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("sceneItemName", 9);
    __propertyBuilder.id(8, 515553708635178084L);
    __propertyBuilder = __entityBuilder.property("sceneItemNum", 5);
    __propertyBuilder.id(9, 7947465748005854757L);
    __propertyBuilder.flags(4);
    // firstShowCheckedFlag uses code 1, as VoiceFileCache.isFull does; the other non-key
    // properties here use 5 or 9.
    __propertyBuilder = __entityBuilder.property("firstShowCheckedFlag", 1);
    __propertyBuilder.id(10, 7620438280406789610L);
    __propertyBuilder.flags(4);
    __entityBuilder.entityDone();
  }

  public static void defineDoasHasReadItem(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("DoasHasReadItem");
    // This is the entity id 10 that lastEntityId repeats. Its last-property pair matches
    // firstShowCheckedFlag at id 8.
    __entityBuilder.id(10, 202468258795818468L);
    __entityBuilder.lastPropertyId(8, 458301932922208611L);
    __entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("id", 6);
    __propertyBuilder.id(1, 4854929216769955110L);
    __propertyBuilder.flags(129);
    // Here itemNum has id 6 and sceneItemName has id 5, unlike DoasFavoriteItem, where they are 7
    // and 8.
    __propertyBuilder = __entityBuilder.property("itemNum", 5);
    __propertyBuilder.id(6, 3876385178859919250L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("typeListId", 5);
    __propertyBuilder.id(2, 5497266529757805942L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("sceneInfoId", 5);
    __propertyBuilder.id(3, 5955708430000459637L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("sceneItemId", 5);
    __propertyBuilder.id(4, 1570377139271375329L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("sceneItemName", 9);
    __propertyBuilder.id(5, 7445404166583698100L);
    __propertyBuilder = __entityBuilder.property("sceneItemNum", 5);
    __propertyBuilder.id(7, 4051032472706526148L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("firstShowCheckedFlag", 1);
    __propertyBuilder.id(8, 458301932922208611L);
    __propertyBuilder.flags(4);
    __entityBuilder.entityDone();
  }

  /**
   * Five properties with ids 1, 2, 3, 6 and 5 in declaration order. detailItemId, at 6, is the one
   * lastPropertyId repeats, even though createTimeDay is declared after it.
   */
  public static void defineDoasReadHistory(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("DoasReadHistory");
    __entityBuilder.id(7, 8943408043592707353L);
    __entityBuilder.lastPropertyId(6, 8173668608730506012L);
    __entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("id", 6);
    __propertyBuilder.id(1, 8683758313167247142L);
    // The key takes flags(1) here, where DhikrItem, DoasFavoriteItem and DoasHasReadItem use 129.
    __propertyBuilder.flags(1);
    __propertyBuilder = __entityBuilder.property("sceneInfoId", 5);
    __propertyBuilder.id(2, 732656017495057046L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("sceneItemId", 5);
    __propertyBuilder.id(3, 4891187670170527282L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("detailItemId", 5);
    __propertyBuilder.id(6, 8173668608730506012L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("createTimeDay", 9);
    __propertyBuilder.id(5, 7148012698964129058L);
    __entityBuilder.entityDone();
  }

  /**
   * PlaySuraAyah has only two properties: sura as the key with code 6, and ayah with code 5.
   * RecordHistory and StartViewTheme declare sura with code 5 as an ordinary property.
   */
  public static void definePlaySuraAyah(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("PlaySuraAyah");
    // Unlike every other entity there is no flags(1) call. The property given 129 is sura, not one
    // named id.
    __entityBuilder.id(4, 5983930986090005878L);
    __entityBuilder.lastPropertyId(2, 8935085204799836978L);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("sura", 6);
    __propertyBuilder.id(1, 2913854316503096258L);
    __propertyBuilder.flags(129);
    __propertyBuilder = __entityBuilder.property("ayah", 5);
    __propertyBuilder.id(2, 8935085204799836978L);
    __propertyBuilder.flags(4);
    __entityBuilder.entityDone();
  }

  /**
   * Eight properties. Six use code 9 and so get no flags call, which leaves status as the only
   * non-key property with flags(4).
   */
  public static void defineReaderConfig(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("ReaderConfig");
    __entityBuilder.id(2, 4387472012939192266L);
    // The key has property id 15, the highest here, so this pair repeats the key's own pair even
    // though the key is declared first.
    __entityBuilder.lastPropertyId(15, 2982109833432215917L);
    __entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("id", 6);
    __propertyBuilder.id(15, 2982109833432215917L);
    __propertyBuilder.flags(129);
    __propertyBuilder = __entityBuilder.property("name", 9);
    __propertyBuilder.id(8, 6050124205437635899L);
    __propertyBuilder = __entityBuilder.property("portrait", 9);
    __propertyBuilder.id(9, 7151025703741716967L);
    __propertyBuilder = __entityBuilder.property("language", 9);
    __propertyBuilder.id(10, 3872301688514940698L);
    __propertyBuilder = __entityBuilder.property("icon", 9);
    __propertyBuilder.id(11, 5860025564598691965L);
    __propertyBuilder = __entityBuilder.property("style", 9);
    __propertyBuilder.id(12, 7523107436484371560L);
    __propertyBuilder = __entityBuilder.property("status", 5);
    __propertyBuilder.id(13, 1563997603757611187L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("audioLocation", 9);
    __propertyBuilder.id(14, 1611555603859294790L);
    __entityBuilder.entityDone();
  }

  /**
   * Eight properties with ids 1 to 8 in declaration order, so lastPropertyId repeats readTime, the
   * last one.
   */
  public static void defineRecordHistory(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("RecordHistory");
    __entityBuilder.id(6, 7951879029312398775L);
    __entityBuilder.lastPropertyId(8, 3339624043098513080L);
    __entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("id", 6);
    __propertyBuilder.id(1, 8903692759358886812L);
    // Like DoasReadHistory and VoiceFileCache, the key takes 1 rather than 129.
    __propertyBuilder.flags(1);
    // userId, duration and readTime share the key's code 6 but take flags(4).
    __propertyBuilder = __entityBuilder.property("userId", 6);
    __propertyBuilder.id(2, 5640560867595071145L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("sura", 5);
    __propertyBuilder.id(3, 992541639908021847L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("ayah", 5);
    __propertyBuilder.id(4, 8933307396625660705L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("index", 5);
    __propertyBuilder.id(5, 7620591242999082986L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("name", 9);
    __propertyBuilder.id(6, 9109706841843549635L);
    __propertyBuilder = __entityBuilder.property("duration", 6);
    __propertyBuilder.id(7, 5323145017915436856L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("readTime", 6);
    __propertyBuilder.id(8, 3339624043098513080L);
    __propertyBuilder.flags(4);
    __entityBuilder.entityDone();
  }

  /**
   * The key here is named _id rather than id and takes 129. image (id 5) is declared before sura
   * (3) and ayah (4).
   */
  public static void defineStartViewTheme(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("StartViewTheme");
    __entityBuilder.id(5, 2065722484326172936L);
    __entityBuilder.lastPropertyId(8, 2795648854327809672L);
    __entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("_id", 6);
    __propertyBuilder.id(1, 7663842315529390939L);
    __propertyBuilder.flags(129);
    __propertyBuilder = __entityBuilder.property("image", 9);
    __propertyBuilder.id(5, 2330833336248072371L);
    __propertyBuilder = __entityBuilder.property("sura", 5);
    __propertyBuilder.id(3, 4726306072389290839L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("ayah", 5);
    __propertyBuilder.id(4, 8192837199277174066L);
    __propertyBuilder.flags(4);
    __propertyBuilder = __entityBuilder.property("quran", 9);
    __propertyBuilder.id(6, 223216704169485859L);
    __propertyBuilder = __entityBuilder.property("translation", 9);
    __propertyBuilder.id(7, 4236270953675368003L);
    // style here has code 5 with flags(4), whereas ReaderConfig.style has code 9; property names
    // are independent per entity. Its id 8 is the pair lastPropertyId repeats.
    __propertyBuilder = __entityBuilder.property("style", 5);
    __propertyBuilder.id(8, 2795648854327809672L);
    __propertyBuilder.flags(4);
    __entityBuilder.entityDone();
  }

  /**
   * Only two properties: a key at id 1 with flags(1), and isFull at id 2, the pair lastPropertyId
   * repeats.
   */
  public static void defineVoiceFileCache(ModelBuilder __modelBuilder) {
    ModelBuilder.EntityBuilder __entityBuilder = __modelBuilder.entity("VoiceFileCache");
    __entityBuilder.id(3, 4589404419841180301L);
    __entityBuilder.lastPropertyId(2, 103322022125486840L);
    __entityBuilder.flags(1);
    ModelBuilder.PropertyBuilder __propertyBuilder;
    __propertyBuilder = __entityBuilder.property("id", 6);
    __propertyBuilder.id(1, 4363332899815271671L);
    __propertyBuilder.flags(1);
    __propertyBuilder = __entityBuilder.property("isFull", 1);
    __propertyBuilder.id(2, 103322022125486840L);
    __propertyBuilder.flags(4);
    // Closes the last entity; buildModelBytes then calls build on the shared ModelBuilder.
    __entityBuilder.entityDone();
  }

}
