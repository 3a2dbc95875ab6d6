#!/usr/bin/env python3
"""Makes the Quran text databases in src/main/assets (table verses(sura, ayah, text), as
AyahInfoLoader and QuDataProvider read them): quran_origion.db (the Arabic text of suras 1 and
112-114), quran.id.db (the default translation: plain placeholder lines, not a published
translation) and indonesian_phonetic.db (a plain Latin transliteration of the same suras)."""
import os, sqlite3, sys

ARABIC = {
    1: ["بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", "الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ", "الرَّحْمَٰنِ الرَّحِيمِ",
        "مَالِكِ يَوْمِ الدِّينِ", "إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِينُ", "اهْدِنَا الصِّرَاطَ الْمُسْتَقِيمَ",
        "صِرَاطَ الَّذِينَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ الْمَغْضُوبِ عَلَيْهِمْ وَلَا الضَّالِّينَ"],
    112: ["قُلْ هُوَ اللَّهُ أَحَدٌ", "اللَّهُ الصَّمَدُ", "لَمْ يَلِدْ وَلَمْ يُولَدْ", "وَلَمْ يَكُنْ لَهُ كُفُوًا أَحَدٌ"],
    113: ["قُلْ أَعُوذُ بِرَبِّ الْفَلَقِ", "مِنْ شَرِّ مَا خَلَقَ", "وَمِنْ شَرِّ غَاسِقٍ إِذَا وَقَبَ",
          "وَمِنْ شَرِّ النَّفَّاثَاتِ فِي الْعُقَدِ", "وَمِنْ شَرِّ حَاسِدٍ إِذَا حَسَدَ"],
    114: ["قُلْ أَعُوذُ بِرَبِّ النَّاسِ", "مَلِكِ النَّاسِ", "إِلَٰهِ النَّاسِ", "مِنْ شَرِّ الْوَسْوَاسِ الْخَنَّاسِ",
          "الَّذِي يُوَسْوِسُ فِي صُدُورِ النَّاسِ", "مِنَ الْجِنَّةِ وَالنَّاسِ"],
}
PLACEHOLDER = {
    1: ["In the name of God, the Most Merciful, the Most Compassionate.", "All praise is for God, Lord of all the worlds,",
        "the Most Merciful, the Most Compassionate,", "Master of the Day of Judgement.",
        "You alone we worship, and from You alone we ask help.", "Guide us on the straight path,",
        "the path of those You have blessed, not of those who earned anger, nor of those who went astray."],
    112: ["Say: He is God, the One.", "God, on whom all depend.", "He has no child, nor was He born.", "And there is none like Him."],
    113: ["Say: I seek refuge with the Lord of the daybreak,", "from the harm of what He created,",
          "from the harm of the dark night when it falls,", "from the harm of those who blow on knots,",
          "and from the harm of the envier when he envies."],
    114: ["Say: I seek refuge with the Lord of people,", "the King of people,", "the God of people,",
          "from the harm of the whisperer who withdraws,", "who whispers in the hearts of people,", "of jinn and of people."],
}
PHONETIC = {
    1: ["Bismillahir rahmanir rahim", "Alhamdu lillahi rabbil 'alamin", "Ar rahmanir rahim", "Maliki yaumid din",
        "Iyyaka na'budu wa iyyaka nasta'in", "Ihdinas siratal mustaqim",
        "Siratal lazina an'amta 'alaihim gairil magdubi 'alaihim wa lad dallin"],
    112: ["Qul huwallahu ahad", "Allahus samad", "Lam yalid wa lam yulad", "Wa lam yakul lahu kufuwan ahad"],
    113: ["Qul a'uzu birabbil falaq", "Min syarri ma khalaq", "Wa min syarri gasiqin iza waqab",
          "Wa min syarrin naffasati fil 'uqad", "Wa min syarri hasidin iza hasad"],
    114: ["Qul a'uzu birabbin nas", "Malikin nas", "Ilahin nas", "Min syarril waswasil khannas",
          "Allazi yuwaswisu fi sudurin nas", "Minal jinnati wan nas"],
}

def write(path, texts):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute("PRAGMA page_size=1024")
    db.execute("CREATE TABLE verses(sura INTEGER, ayah INTEGER, text TEXT)")
    db.executemany("INSERT INTO verses VALUES (?, ?, ?)",
                   [(s, i + 1, t) for s, lines in texts.items() for i, t in enumerate(lines)])
    db.commit()
    db.execute("VACUUM")
    db.close()

out = sys.argv[1] if len(sys.argv) > 1 else "src/main/assets"
os.makedirs(out, exist_ok=True)
write(os.path.join(out, "quran_origion.db"), ARABIC)
write(os.path.join(out, "quran.id.db"), PLACEHOLDER)
write(os.path.join(out, "indonesian_phonetic.db"), PHONETIC)
