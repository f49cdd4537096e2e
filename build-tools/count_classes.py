#!/usr/bin/env python3
"""Count class/interface/object declarations (top-level and nested) in src/main/java files that came from the
first commit. Usage: python3 build-tools/count_classes.py ROOT"""
import os, re, subprocess, sys, collections
root = sys.argv[1] if len(sys.argv) > 1 else '.'
git = lambda *a: subprocess.run(['git', '-C', root] + list(a), capture_output=True, text=True).stdout
first = git('rev-list', '--max-parents=0', 'HEAD').split()[0]
PREFIXES = ('src/main/java/', 'src/pending/java/', 'src/excluded/java/')
def strip(p):
    for pre in PREFIXES:
        if p.startswith(pre): return p[len(pre):]
    return p
first_paths = {strip(p) for p in git('show', first, '--name-only', '--format=').split() if p.endswith(('.kt', '.java'))}
# first-commit files that git sees as renamed/moved since (e.g. into another package)
renamed = {}
for line in git('diff', '-M', '-l0', '--name-status', first, 'HEAD', '--', 'src').splitlines():
    f = line.split('\t')
    if f[0].startswith('R') and len(f) == 3: renamed[f[2]] = f[1]
main = os.path.join(root, 'src/main/java')
cmt = re.compile(r'//[^\n]*|/\*.*?\*/|"""(?:.|\n)*?"""|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', re.S)
KT = re.compile(r'(?<![\w.])(?<!companion )(?:(?:public|private|internal|protected|open|abstract|sealed|data|enum|annotation|inner|value|inline|final|expect|actual|external|fun)\s+)*(class|interface|object)\s+([A-Za-z_`][\w`]*)')
KTCOMP = re.compile(r'(?<![\w.])companion\s+object\b')
JV = re.compile(r'(?<![\w.])(class|interface|enum|@interface|record)\s+([A-Za-z_$][\w$]*)\s*(?:<[^{;]*?>)?\s*(?:\(|extends|implements|permits|\{)')
counts = collections.Counter(); files = 0; by_path = by_ren = 0
for dp, dn, fn in os.walk(main):
    for f in fn:
        if not f.endswith(('.kt', '.java')): continue
        p = os.path.join(dp, f); rel = os.path.relpath(p, main)
        if rel in first_paths: by_path += 1
        elif renamed.get('src/main/java/' + rel) and strip(renamed['src/main/java/' + rel]) in first_paths: by_ren += 1
        else: continue
        files += 1
        s = cmt.sub(' ', open(p, encoding='utf-8', errors='replace').read())
        if f.endswith('.kt'):
            for m in KT.finditer(s): counts['kt ' + m.group(1)] += 1
            counts['kt companion object'] += len(KTCOMP.findall(s))
        else:
            for m in JV.finditer(s): counts['java ' + m.group(1)] += 1
print('first commit', first[:10], 'HEAD', git('rev-parse', '--short', 'HEAD').strip())
print('src/main/java files from the first commit:', files, '(same path:', by_path, ', renamed/moved:', by_ren, ')')
for k, v in sorted(counts.items()): print(f'  {k:22} {v}')
named = sum(v for k, v in counts.items() if k != 'kt companion object')
print('named class/interface/object declarations:', named, '; with companion objects:', named + counts['kt companion object'])
