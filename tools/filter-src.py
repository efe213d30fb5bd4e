#!/usr/bin/env python3
"""Lay out the sources the build compiles: target/src = src/main/java + stubs/android (hard links), less every file
that build-exclude.txt names (one path or glob a line, relative to src/main/java, then '# reason')."""
import fnmatch, os, shutil, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.join(base, 'target', 'src')
pats = []
for line in open(os.path.join(base, 'build-exclude.txt')):
    p = line.split('#', 1)[0].strip()
    if p:
        pats.append(p)
shutil.rmtree(out, ignore_errors=True)
n = 0
for root in ('src/main/java', 'stubs/android'):
    top = os.path.join(base, root)
    for d, _, files in os.walk(top):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), top)
            if root == 'src/main/java' and any(fnmatch.fnmatchcase(rel, p) for p in pats):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(os.path.join(d, f), dst)
            n += 1
# The Hilt component lists one injector per injected class; an injector whose class is out of the build (its
# *_GeneratedInjector.java file excluded above) is left out of the component's copy too, import and supertype line.
comp = os.path.join(out, 'com/soltezo/app/RouteApp_HiltComponents.java')
if os.path.exists(comp):
    import re
    text = open(comp).read()
    gone = set()
    for m in re.finditer(r'import ([\w.]+\.(\w+_GeneratedInjector));', text):
        if not os.path.exists(os.path.join(out, m.group(1).replace('.', '/') + '.java')):
            gone.add(m.group(2)); gone.add(m.group(1))
    for m in re.finditer(r'\b((?:\w+\.)+\w+_GeneratedInjector)\b', text):
        if not os.path.exists(os.path.join(out, m.group(1).replace('.', '/') + '.java')):
            gone.add(m.group(1))
    text = '\n'.join(l for l in text.split('\n') if not (l.startswith('import ') and l[7:-1] in gone))
    for name in sorted(gone, key=len, reverse=True):
        text = re.sub(r'(?<![\w.])' + re.escape(name) + r'\s*,\s*', '', text)
    os.unlink(comp)
    open(comp, 'w').write(text)
    print(f'filter-src: {len(gone)} injector names of excluded classes left out of RouteApp_HiltComponents')
# Likewise each data-binding mapper names one binding class per layout: a case whose binding class is out of the build
# is left out of the mapper's copy (that layout then gets no binding, as its screen is out of the build too).
have = set()
for d, _, files in os.walk(out):
    have.update(os.path.splitext(f)[0] for f in files)
given = set()
for d, _, files in os.walk(os.path.join(base, 'src/main/java')):
    given.update(os.path.splitext(f)[0] for f in files)
for rel in ('com/soltezo/app/DataBinderMapperImpl.java', 'com/soltezo/app/ui/DataBinderMapperImpl.java',
            'com/soltezo/app/profile/accounts/DataBinderMapperImpl.java'):
    path = os.path.join(out, rel)
    if not os.path.exists(path):
        continue
    import re
    text = open(path).read()
    gone = {n for n in set(re.findall(r'\b(\w+Binding(?:Impl)?)\b', text)) if n in given and n not in have}
    if not gone:
        continue
    pat = re.compile(r'\b(' + '|'.join(sorted(gone)) + r')\b')
    parts, i = [], 0
    for m in re.finditer(r'\n\s*case\s+\d+\s*:\s*\{', text):
        if m.start() < i:
            continue
        depth, j = 0, m.end() - 1
        while True:
            depth += {'{': 1, '}': -1}.get(text[j], 0)
            if depth == 0:
                break
            j += 1
        if pat.search(text, m.start(), j):
            parts.append(text[i:m.start()])
            i = j + 1
    parts.append(text[i:])
    text = ''.join(parts)
    text = '\n'.join(l for l in text.split('\n') if not (l.startswith('import ') and pat.search(l)))
    os.unlink(path)
    open(path, 'w').write(text)
    print(f'filter-src: {len(gone)} binding classes of excluded layouts left out of {rel}')
print(f'filter-src: {n} files in target/src')
