#!/usr/bin/env python3
"""Build step: does what the Android build's jetifier does for the libraries still compiled
against the old support library (SmartRefreshLayout 2.0.5): in every class file under the given
folder, the support names of the table below are rewritten to their AndroidX names, in place.
Only the constant pool's UTF-8 entries change (names and descriptors); they carry their own
length and are referenced by index, so the rest of the file is copied unchanged.

usage: jetify.py CLASS_FOLDER
"""
import os, re, struct, sys

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/animation/': 'androidx/interpolator/view/animation/',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/NestedScrolling': 'androidx/core/view/NestedScrolling',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
RX = re.compile('|'.join(re.escape(k) for k in sorted(MAP, key=len, reverse=True)).encode())
# constant pool tag -> size of the entry after the tag (UTF-8, 1, is length-prefixed)
SIZE = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            t = RX.sub(lambda m: MAP[m.group().decode()].encode(), s)
            changed |= t != s
            out.append(bytes([1]) + struct.pack('>H', len(t)) + t)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZE[tag]])
            pos += 1 + SIZE[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


for d, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            p = os.path.join(d, f)
            data = open(p, 'rb').read()
            if b'android/support/' in data:
                new = jetify(data)
                if new:
                    open(p, 'wb').write(new)
