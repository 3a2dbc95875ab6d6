#!/usr/bin/env python3
"""Build step, called by android-resources.sh: readies the resources for aapt v1.

- cleans up each unpacked AAR's res/ so that aapt v1 reads it;
- writes values/ids.xml and values/public.xml into the generated res folder: every id name and
  every other resource that res/ defines keeps the value that the first commit's R$*.java files
  give it, so that numbers written in the code still name the same resource;
- writes the packages that need an R class, one per line, to GENERATED_RES/../r-packages.txt:
  the libraries' packages and the app's own.

usage: resources.py BASE AAR_DIR GENERATED_RES
       resources.py r BASE AAR_DIR R_TXT R_DIR
The second form writes R.java for each of those packages from aapt's R.txt: a library's R holds
the symbols that its own R.txt lists, the app's packages hold them all.
"""
import glob
import os
import re
import shutil
import sys

def write_r(package, symbols, r_dir):
    """symbols: list of (java type, res type, name, value) lines of an R.txt."""
    by_type = {}
    for jtype, rtype, name, value in symbols:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    out_dir = os.path.join(r_dir, *package.split("."))
    os.makedirs(out_dir, exist_ok=True)
    with open(os.path.join(out_dir, "R.java"), "w", encoding="utf-8") as out:
        out.write(f"/* Made by the build from aapt's R.txt. */\npackage {package};\n\npublic final class R {{\n")
        for rtype in sorted(by_type):
            out.write(f"    public static final class {rtype} {{\n")
            for jtype, name, value in by_type[rtype]:
                out.write(f"        public static final {jtype} {name} = {value};\n")
            out.write("    }\n")
        out.write("}\n")


def r_symbols(path):
    lines = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            lines.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return lines


if sys.argv[1] == "r":
    base, aar_dir, r_txt, r_dir = sys.argv[2:6]
    app = r_symbols(r_txt)
    values = {(t, n): (j, v) for j, t, n, v in app}
    lib_packages = {}
    for lib in sorted(os.listdir(aar_dir)):
        manifest = os.path.join(aar_dir, lib, "AndroidManifest.xml")
        lib_txt = os.path.join(aar_dir, lib, "R.txt")
        if os.path.exists(manifest) and os.path.exists(lib_txt):
            m = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read())
            if m:
                keys = lib_packages.setdefault(m.group(1), set())
                keys.update((t, n) for _, t, n, _ in r_symbols(lib_txt))
    for package in open(os.path.join(base, "target", "r-packages.txt")).read().split():
        if package in lib_packages:
            keys = lib_packages[package]
            write_r(package, [(j, t, n, v) for j, t, n, v in app if (t, n) in keys], r_dir)
        else:
            write_r(package, app, r_dir)
    sys.exit(0)

base, aar_dir, gen = sys.argv[1:4]
java = os.path.join(base, "src/main/java")
app_res = os.path.join(base, "src/main/res")


def clean_aar_res(res):
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in glob.glob(os.path.join(res, d, "*.xml")):
            s = open(f, encoding="utf-8").read()
            t = s
            if d.startswith("values"):
                t = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', t)
                t = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', t)
                t = re.sub(r"<attr ([^>]*?)\s*format=\"[^\"]*\"([^>]*name=\"android:)", r"<attr \1\2", t)
                t = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", t)
                t = re.sub(r"<font name=\"([^\"]+)\">([^<]*)</font>", r'<item type="font" name="\1">\2</item>', t)
                t = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            else:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(f, "w", encoding="utf-8").write(t)


def defined_names(res_dirs):
    """(type, name) of every resource that the folders define."""
    names = set()
    value_tags = {"color": "color", "string": "string", "dimen": "dimen", "style": "style",
                  "bool": "bool", "integer": "integer", "fraction": "fraction", "attr": "attr",
                  "array": "array", "string-array": "array", "integer-array": "array",
                  "plurals": "plurals", "drawable": "drawable"}
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            typ = d.split("-")[0]
            for f in os.listdir(os.path.join(res, d)):
                path = os.path.join(res, d, f)
                if typ == "values":
                    s = open(path, encoding="utf-8").read()
                    for tag, name in re.findall(r"<([a-z-]+)\s[^>]*?name=\"([^\"]+)\"", s):
                        if tag == "item":
                            continue
                        if tag in value_tags:
                            names.add((value_tags[tag], name))
                    for attrs in re.findall(r"<item\s([^>]*)>", s):
                        t = re.search(r"type=\"([^\"]+)\"", attrs)
                        n = re.search(r"name=\"([^\"]+)\"", attrs)
                        if t and n:
                            names.add((t.group(1), n.group(1)))
                else:
                    names.add((typ, f.split(".")[0]))
    return names


def pinned_ids():
    """(type, name) -> value from the first commit's R$*.java files; 0 means not pinned."""
    pins = {}
    for f in glob.glob(os.path.join(java, "**", "R$*.java"), recursive=True):
        typ = os.path.basename(f)[2:-5]
        for name, value in re.findall(r"int (\w+) = (-?\d+)", open(f, encoding="utf-8").read()):
            if int(value) != 0:
                pins[(typ, name)] = int(value)
    return pins


aar_res = []
packages = set()
for lib in sorted(os.listdir(aar_dir)):
    res = os.path.join(aar_dir, lib, "res")
    if os.path.isdir(res):
        clean_aar_res(res)
        aar_res.append(res)
    manifest = os.path.join(aar_dir, lib, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read())
        if m:
            packages.add(m.group(1))

# the app's packages whose R the code names: where R$*.java files stand, and each X of X.R
for f in glob.glob(os.path.join(java, "**", "R$*.java"), recursive=True):
    packages.add(os.path.relpath(os.path.dirname(f), java).replace(os.sep, "."))
for f in glob.glob(os.path.join(java, "**", "*.*"), recursive=True):
    if f.endswith((".java", ".kt")):
        s = open(f, encoding="utf-8", errors="replace").read()
        packages.update(re.findall(r"^import ([a-z][\w.]*)\.R(?:\.\w+)?;?$", s, re.M))
        packages.update(re.findall(r"\b((?:com|me|org|net|io)\.[a-z][\w.]*)\.R\.[a-z]+\.", s))
packages.discard("butterknife")

pins = pinned_ids()
defined = defined_names([app_res] + aar_res)
with open(os.path.join(gen, "values", "ids.xml"), "w", encoding="utf-8") as out:
    out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for (typ, name) in sorted(pins):
        if typ == "id":
            out.write(f"    <item type=\"id\" name=\"{name}\"/>\n")
            defined.add((typ, name))
    out.write("</resources>\n")
with open(os.path.join(gen, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for (typ, name), value in sorted(pins.items(), key=lambda p: p[1]):
        if (typ, name) in defined:
            out.write(f"    <public type=\"{typ}\" name=\"{name}\" id=\"0x{value:08x}\"/>\n")
    out.write("</resources>\n")

with open(os.path.join(base, "target", "r-packages.txt"), "w") as out:
    out.write("\n".join(sorted(packages | {"com.smart.religion"})) + "\n")
