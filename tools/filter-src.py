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
print(f'filter-src: {n} files in target/src')
