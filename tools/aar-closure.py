#!/usr/bin/env python3
"""Compute a Gradle-like dependency closure (highest version wins, KMP roots -> -android/-jvm
variant, POM <dependencyManagement> entries act as constraints) for Android libraries and print
Maven <dependency> entries with explicit <type> and <exclusions>*</exclusions>.
POMs are fetched with Maven itself (probe pom with type=pom deps) into the local repo.
usage: aar-closure.py SCOPE g:a:v [g:a:v ...]  > deps.xml"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
MVN_ARGS = os.environ.get('MVN_ARGS', '').split()
SKIP = {'kotlin-stdlib-common', 'kotlin-test-common', 'kotlin-test-annotations-common', 'kotlin-stdlib-jdk7', 'kotlin-stdlib-jdk8'}
SKIP_GROUPS = set(os.environ.get('SKIP_GROUPS', 'org.jetbrains.kotlin').split(','))  # Kotlin stdlib comes from kotlin.version
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    return [(int(x) if x.isdigit() else -1, x) for x in re.split(r'[.\-]', v)]

def clean(v):
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)(,([^\])]*))?[\])]$', v)
    if m:
        return (m.group(3) or m.group(1)).strip() or m.group(1).strip()
    return v

import concurrent.futures, glob
def served(g, a):
    """versions the registry lists for g:a (maven-metadata), fetched once with a [0,) range probe"""
    pat = os.path.join(REPO, g.replace('.', '/'), a, 'maven-metadata-*.xml')
    if not glob.glob(pat):
        with tempfile.TemporaryDirectory() as d:
            open(os.path.join(d, 'pom.xml'), 'w').write(
                '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>p</groupId>'
                f'<artifactId>m</artifactId><version>1</version><dependencies><dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>'
                '<version>[0,)</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                '</exclusions></dependency></dependencies></project>')
            subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'] + MVN_ARGS, capture_output=True)
    vs = set()
    for f in glob.glob(pat):
        vs |= set(re.findall(r'<version>([^<]+)</version>', open(f).read()))
    return sorted(vs, key=vkey)

def pick(g, a, want):
    """smallest served version >= wanted (pre-releases only if wanted is one); else the wanted one"""
    vs = SERVED.get((g, a)) or []
    pre = lambda v: re.search(r'[a-zA-Z]', v) is not None
    ok = [v for v in vs if vkey(v) >= vkey(want) and (pre(want) or not pre(v))]
    if want in vs or not ok:
        if want not in vs:
            sys.stderr.write(f'WARN {g}:{a}:{want} not served; served: {vs[-8:]}\n')
        return want
    sys.stderr.write(f'bump {g}:{a} {want} -> {ok[0]}\n')
    return ok[0]
SERVED = {}
UNSERVED = set()

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>p</groupId>'
            f'<artifactId>probe</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'] + MVN_ARGS,
                           capture_output=True, text=True)
        if r.returncode:
            bad = re.findall(r'([\w.\-]+):([\w.\-]+):pom:([\w.\-]+)', r.stdout.split('could not be resolved:', 1)[-1].split('\n', 1)[0])
            if not bad:
                sys.stderr.write(r.stdout[-3000:])
                sys.exit('probe resolution failed')
            for b in bad:
                sys.stderr.write('WARN not served, left out: %s:%s:%s\n' % b)
                UNSERVED.add(b[:2])
            fetch([c for c in coords if c[:2] not in UNSERVED])

def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    def t(e, n, d=None):
        x = e.find(NS + n)
        return x.text.strip() if x is not None and x.text else d
    packaging = t(root, 'packaging', 'jar')
    props = {'project.version': v, 'version': v, 'pom.version': v, 'project.groupId': g}
    pr = root.find(NS + 'properties')
    for e in (pr if pr is not None else []):
        props[e.tag.replace(NS, '')] = (e.text or '').strip()
    par = root.find(NS + 'parent')
    if par is not None:
        props['project.parent.version'] = t(par, 'version')
    def interp(s):
        for _ in range(3):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    deps, cons = [], []
    ds = root.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        sc = t(d, 'scope', 'compile')
        if sc not in ('compile', 'runtime') or t(d, 'optional') == 'true':
            continue
        deps.append((interp(t(d, 'groupId')), t(d, 'artifactId'), clean(interp(t(d, 'version', '0')))))
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            if t(d, 'scope') == 'import' or not t(d, 'version'):
                continue
            cons.append((interp(t(d, 'groupId')), t(d, 'artifactId'), clean(interp(t(d, 'version')))))
    return packaging, deps, cons

def main():
    args = sys.argv[2:]
    ntest = args.index('--') if '--' in args else len(args)
    compile_roots = {tuple(x.split(':'))[:2] for x in args[:ntest]}
    roots = [tuple(x.split(':')) for x in args if x != '--']
    edges = {}
    requested = {}
    for g, a, v in roots:
        requested.setdefault((g, a), set()).add(v)
    while True:
        new = [ga for ga in requested if ga not in SERVED]
        with concurrent.futures.ThreadPoolExecutor(8) as ex:
            for ga, vs in zip(new, ex.map(lambda ga: served(*ga), new)):
                SERVED[ga] = vs
        sel = {ga: pick(*ga, max(vs, key=vkey)) for ga, vs in requested.items()}
        fetch([(g, a, sel[(g, a)]) for (g, a) in sel])
        changed, seen, order, stack = False, set(), [], [ga for ga in ((g, a) for g, a, _ in roots)]
        info = {}
        while stack:
            ga = stack.pop(0)
            if ga in seen:
                continue
            seen.add(ga)
            g, a = ga
            v = sel.get(ga)
            if ga in UNSERVED:
                continue
            if v is None or not os.path.exists(pom_path(g, a, v)):
                changed = True
                continue
            packaging, deps, cons = parse(g, a, v)
            kmp = [d for d in deps if d[0] == g and d[1] in (a + '-android', a + '-jvm')]
            info[ga] = (v, packaging, bool(kmp))
            order.append(ga)
            for (cg, ca, cv) in cons:
                if (cg, ca) in requested and cv not in requested[(cg, ca)]:
                    requested[(cg, ca)].add(cv); changed = True
            for (dg, da, dv) in deps:
                if da in SKIP or dg in SKIP_GROUPS or (dg, da) in UNSERVED:
                    continue
                s = requested.setdefault((dg, da), set())
                if dv not in s:
                    s.add(dv); changed = True
                stack.append((dg, da))
                edges.setdefault(ga, set()).add((dg, da))
        if not changed:
            break
        edges = {}
    comp, st = set(), list(compile_roots)
    while st:
        x = st.pop()
        if x not in comp:
            comp.add(x); st.extend(edges.get(x, ()))
    for ga in sorted(order):
        scope = 'compile' if ga in comp else 'test'
        v, packaging, kmp = info[ga]
        if kmp:   # KMP root: classes live in its -android / -jvm variant
            continue
        typ = 'aar' if packaging == 'aar' else 'jar'
        tx = f'<type>aar</type>' if typ == 'aar' else ''
        sc = '' if scope == 'compile' else f'<scope>{scope}</scope>'
        print(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>{tx}{sc}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

main()
