#!/usr/bin/env python3
"""Bring pending files into the build, keeping only those that compile.
usage: tryin.py ROOT FILE...   (FILE: path under src/pending/java, or absolute)
Moves each FILE from src/pending/java to src/main/java, compiles (mvn -o -q compile), moves the
candidates with errors back, and repeats until the build is clean. If files that were already in
the build get errors, their errors are printed and all candidates go back.
Errors of the files sent back are written to ROOT/target/tryin-errors.txt."""
import os, re, subprocess, sys, shutil
root = os.path.abspath(sys.argv[1])
main = os.path.join(root, 'src/main/java'); pend = os.path.join(root, 'src/pending/java')
kt = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):(\d+):\d+ (.*)')
jv = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java)):\[(\d+),\d+\] (.*)')
cands = set()
for f in sys.argv[2:]:
    f = os.path.abspath(f) if os.path.isabs(f) else os.path.join(pend, f)
    if not f.startswith(pend) or not os.path.exists(f):
        print('skip (not pending):', f); continue
    dst = os.path.join(main, os.path.relpath(f, pend))
    if os.path.exists(dst):
        print('skip (the build has a file at that path):', f); continue
    os.makedirs(os.path.dirname(dst), exist_ok=True); shutil.move(f, dst); cands.add(dst)
def back(files):
    for b in files:
        dst = os.path.join(pend, os.path.relpath(b, main))
        os.makedirs(os.path.dirname(dst), exist_ok=True); shutil.move(b, dst)
errs = {}
while True:
    p = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], cwd=root, capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx10g -XX:ReservedCodeCacheSize=240m')))
    out = p.stdout + p.stderr
    bad = {}
    for line in out.splitlines():
        m = kt.match(line) or jv.match(line)
        if m: bad.setdefault(m.group(1), []).append(f'{m.group(2)}: {m.group(3)}')
    if p.returncode == 0: break
    inc = {b: v for b, v in bad.items() if b in cands}
    other = {b: v for b, v in bad.items() if b not in cands}
    if not inc:
        print('BUILD FAILS OUTSIDE THE CANDIDATES; all candidates go back')
        for b, v in list(other.items())[:30]: print(b, *v[:5], sep='\n   ')
        if not bad: print(out[-3000:])
        back(cands); cands = set(); sys.exit(1)
    errs.update(inc); back(inc); cands -= set(inc)
    print(f'sent back {len(inc)}, {len(cands)} left', flush=True)
os.makedirs(os.path.join(root, 'target'), exist_ok=True)
with open(os.path.join(root, 'target/tryin-errors.txt'), 'w') as f:
    for b, v in errs.items(): f.write(b + '\n' + ''.join('   ' + x + '\n' for x in v[:40]))
print('IN:', *sorted(os.path.relpath(c, main) for c in cands), sep='\n  ')
print('BACK:', *sorted(os.path.relpath(c, main) for c in errs), sep='\n  ')
