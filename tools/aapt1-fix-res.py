#!/usr/bin/env python3
"""Rewrite a copy of an AAR's res/ so Debian's aapt v1 (Android 10) accepts it. Usage: aapt1-fix-res.py RESDIR
- drop resource folders qualified -vNN with NN > MAX_API (env, default 29: the framework-res.apk aapt links against)
- <id name="x"/>                     -> <item type="id" name="x"/>          (aapt2-only short form)
- <macro name="m">v</macro> + @macro/m -> v inlined, macro removed          (aapt2-only, material >= 1.6)
- framework attrs (android:x) inside a <declare-styleable>: drop format="" (aapt1: "already been defined")
- "@id/x" -> "@+id/x" outside values/ (aapt1 rejects forward references)
- <dimen name="x">30%</dimen>       -> <item type="dimen" format="fraction">  (aapt1: "Fraction types not allowed")
- framework attrs newer than API 29 (android:lStar, ...) in a <declare-styleable>: removed here, listed in
  $REMOVED_ATTRS; tools/fix-r-styleables.py puts them back into the R.java styleable arrays/indices
- <dimen name="x">4</dimen> (no unit) -> <item type="dimen" format="float"> (aapt1: "Integer types not allowed")
- an attr listed twice in one <declare-styleable>: keep the first         (constraintlayout 2.1.x)
"""
import os, re, shutil, sys
res = sys.argv[1]
MAX_API = int(os.environ.get('MAX_API', '29'))
for d in list(os.listdir(res)):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > MAX_API:
        shutil.rmtree(os.path.join(res, d))
macros = {}
macro_re = re.compile(r'[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*?\n?', re.S)
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
for f in files:
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        for n, v in macro_re.findall(open(f, encoding='utf-8').read()):
            macros[n] = v.strip()
FW_ATTRS = set(open(os.environ['FW_ATTRS']).read().split()) if os.environ.get('FW_ATTRS') else None
REMOVED = os.environ.get('REMOVED_ATTRS')   # file: "styleable android:attr" lines, re-added to R.java by fix-r-styleables.py
def fix_styleable(m):
    seen, out = set(), []
    name = re.match(r'<declare-styleable\s+name="([^"]+)"', m.group(0)).group(1)
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr\b[^>]*name="([^"]+)"', line)
        if a and a.group(1).startswith('android:') and FW_ATTRS is not None and a.group(1)[8:] not in FW_ATTRS:
            if REMOVED:
                open(REMOVED, 'a').write(f'{name} {a.group(1)[8:]}\n')
            continue   # attr newer than the API-29 framework aapt links against
        if a and a.group(1).startswith('android:') and '/>' in line:
            line = re.sub(r'\s+format="[^"]*"', '', line)   # framework attr: never (re)define its format
        if a and a.group(1) in seen:
            continue
        if a: seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)
for f in files:
    s = open(f, encoding='utf-8').read(); o = s
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        s = macro_re.sub('', s)
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+)\s*</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', s)
        s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix_styleable, s, flags=re.S)
    else:  # layouts, xml, menus, ...: aapt1 rejects a forward @id/x (defined later by @+id/x)
        s = s.replace('"@id/', '"@+id/')
    for _ in range(5):
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if t == s: break
        s = t
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
