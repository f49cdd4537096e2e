#!/usr/bin/env python3
"""Compile; move every src/main/java file with an error to src/pending/java; repeat until clean."""
import os, re, subprocess, sys, shutil, time
root = sys.argv[1] if len(sys.argv) > 1 else '/work/main'
maxit = int(sys.argv[2]) if len(sys.argv) > 2 else 50
main = os.path.join(root, 'src/main/java'); pend = os.path.join(root, 'src/pending/java')
kt = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):(\d+):\d+ ')
jv = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java)):\[(\d+),\d+\] ')
for it in range(maxit):
    t = time.time()
    p = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], cwd=root, capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS='-Xmx10g -XX:ReservedCodeCacheSize=240m'))
    out = p.stdout + p.stderr
    open(f'/tmp/fix_{it}.log', 'w').write(out)
    bad = set()
    for line in out.splitlines():
        m = kt.match(line) or jv.match(line)
        if m: bad.add(m.group(1))
    bad = {b for b in bad if b.startswith(main)}
    print(f'iter {it}: rc={p.returncode} bad={len(bad)} {time.time()-t:.0f}s', flush=True)
    if p.returncode == 0: break
    if not bad:
        print(out[-3000:]); break
    for b in bad:
        dst = os.path.join(pend, os.path.relpath(b, main))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.move(b, dst)
