#!/usr/bin/env python3
"""Generate plain resources for every app R.<type>.<name> that the sources name and res/ lacks."""
import os, re, sys, glob, struct, zlib, shutil, subprocess
root = sys.argv[1]
res = os.path.join(root, 'src/main/res')
srcs = [f for d in ('src/main/java', 'src/pending/java') for f in glob.glob(os.path.join(root, d, '**/*.*'), recursive=True) if f.endswith(('.kt', '.java'))]
REF = re.compile(r'(?<![.A-Za-z0-9_])(?:com\.ixratia\.wheely\.|com\.ixratia\.app\.|unnamed\.|com\.garsatia\.core\.)?R\.(string|color|dimen|drawable|layout|id|style|styleable|attr|array|plurals|font|raw|anim|interpolator|transition|bool|integer|xml|menu)\.([A-Za-z0-9_]+)')
LIBR = re.compile(r'^import ((?:androidx|com\.google|android)\.[a-z0-9_.]*)\.R;?\s*$', re.M)
refs = {}
files_of = {}
texts = {}
classes = {}  # simple name -> fqn (project)
for f in srcs:
    t = open(f, encoding='utf-8', errors='replace').read()
    texts[f] = t
    pm = re.search(r'^package ([\w.]+)', t, re.M); pkg = pm.group(1) if pm else ''
    for m in re.finditer(r'^(?:public |internal |private |open |abstract |final |data |sealed )*(?:class|interface|object) (\w+)', t, re.M):
        classes.setdefault(m.group(1), pkg + '.' + m.group(1))
    if LIBR.search(t) or 'com.garvatro.frames' in pkg: continue
    for m in REF.finditer(t):
        refs.setdefault(m.group(1), set()).add(m.group(2))
        files_of.setdefault((m.group(1), m.group(2)), set()).add(f)
# existing
def existing():
    have = {}
    for x in glob.glob(res + '/values*/*.xml'):
        s = open(x).read()
        for m in re.finditer(r'<(string|color|dimen|style|attr|plurals|declare-styleable|string-array|array|integer-array|bool|integer|item type="id"|item type="(\w+)")[^>]*name="([^"]+)"', s):
            kind = m.group(1)
            if kind.startswith('item type='): kind = m.group(2) or 'id'
            kind = {'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array'}.get(kind, kind)
            have.setdefault(kind, set()).add(m.group(3).replace('.', '_').replace(':', '_'))
    for d in glob.glob(res + '/*'):
        b = os.path.basename(d).split('-')[0]
        if b == 'values': continue
        for x in os.listdir(d):
            have.setdefault(b, set()).add(x.split('.')[0])
    for x in glob.glob(res + '/layout*/*.xml') + glob.glob(res + '/menu/*.xml'):
        for m in re.finditer(r'@\+id/(\w+)', open(x).read()): have.setdefault('id', set()).add(m.group(1))
    return have
have = existing()
def need(kind): return sorted(refs.get(kind, set()) - have.get(kind, set()))
def words(n):
    w = re.sub(r'_+', ' ', re.sub(r'([a-z])([A-Z])', r'\1 \2', n)).strip()
    return (w[:1].upper() + w[1:]).replace("'", "\\'") if w else n
def color_for(n):
    n = n.lower()
    for keys, c in [(('transparent',), '#00000000'), (('white',), '#FFFFFFFF'), (('black',), '#FF000000'),
                    (('red', 'error', 'danger', 'alert', 'warning'), '#FFD32F2F'), (('green', 'success'), '#FF2E7D32'),
                    (('blue', 'accent', 'link', 'active', 'selected'), '#FF1E63D6'), (('gold', 'yellow', 'orange'), '#FFF2A900'),
                    (('divider', 'separator', 'stroke', 'border', 'outline'), '#FFDADCE0'),
                    (('background', 'bg', 'surface', 'card', 'sheet', 'window'), '#FFF5F5F5'),
                    (('secondary', 'grey', 'gray', 'hint', 'disabled', 'inactive', 'subtitle', 'caption'), '#FF757575'),
                    (('text', 'primary', 'content', 'title', 'label', 'icon', 'dark'), '#FF1B1B1F')]:
        if any(k in n for k in keys): return c
    return '#FF5F6368'
def dimen_for(n):
    m = re.search(r'(\d+)(?:_?(dp|sp|px))?$', n)
    unit = 'sp' if re.search(r'text|font|size_sp|_sp\b', n) and 'padding' not in n else 'dp'
    if m and int(m.group(1)) <= 400: return m.group(1) + (m.group(2) or unit)
    if unit == 'sp': return '14sp'
    if 'radius' in n or 'corner' in n: return '8dp'
    if 'elevation' in n: return '4dp'
    if 'height' in n: return '48dp'
    if 'width' in n: return '96dp'
    return '16dp'
def write_values(fname, body):
    path = os.path.join(res, 'values', fname)
    if not body.strip(): return
    if os.path.exists(path):
        s = open(path).read().replace('</resources>', body + '</resources>')
    else:
        s = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n'
    open(path, 'w').write(s)
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
write_values('strings.xml', ''.join(f'    <string name="{n}">{"" if n.startswith(("default_config_", "replaceable_hosts_")) else words(n)}</string>\n' for n in need('string')))
write_values('plurals.xml', ''.join(f'    <plurals name="{n}">\n        <item quantity="one">{words(n)}</item>\n        <item quantity="other">{words(n)}</item>\n    </plurals>\n' for n in need('plurals')))
write_values('colors.xml', ''.join(f'    <color name="{n}">{color_for(n)}</color>\n' for n in need('color')))
write_values('dimens.xml', ''.join(f'    <dimen name="{n}">{dimen_for(n)}</dimen>\n' for n in need('dimen')))
write_values('ids.xml', ''.join(f'    <item type="id" name="{n}" />\n' for n in need('id')))
write_values('styles.xml', ''.join(f'    <style name="{n.replace("_", ".")}" parent="" />\n' for n in need('style')))
write_values('integers.xml', ''.join(f'    <integer name="{n}">0</integer>\n' for n in need('integer')) + ''.join(f'    <bool name="{n}">false</bool>\n' for n in need('bool')))
# styleables and attrs
styleables = set(need('styleable'))
groups = {}
allst = refs.get('styleable', set())
bases = sorted([s for s in allst if not any(s.startswith(o + '_') for o in allst if o != s)], key=len)
for s in sorted(allst):
    if s in bases: groups.setdefault(s, set()); continue
    b = max((o for o in bases if s.startswith(o + '_')), key=len, default=None)
    if b: groups.setdefault(b, set()).add(s[len(b) + 1:])
attrs = set(need('attr'))
for b, a in groups.items():
    for x in a:
        if not x.startswith('android_'): attrs.add(x)
attrs -= have.get('attr', set())
FMT = 'reference|string|color|dimension|boolean|integer|float|fraction'
body = ''.join(f'    <attr name="{n}" format="{FMT}" />\n' for n in sorted(attrs))
for b in sorted(groups):
    if b in have.get('styleable', set()): continue
    body += f'    <declare-styleable name="{b}">\n' + ''.join(f'        <attr name="{"android:" + x[8:] if x.startswith("android_") else x}" />\n' for x in sorted(groups[b])) + '    </declare-styleable>\n'
write_values('attrs.xml', body)
# arrays
for n in need('array'):
    write_values('arrays.xml', f'    <array name="{n}" />\n')
# drawables: small solid PNGs
def png(path, w, h, argb):
    a, r, g, b = [(argb >> s) & 255 for s in (24, 16, 8, 0)]
    raw = b''.join(b'\0' + bytes([r, g, b, a]) * w for _ in range(h))
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    open(path, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
os.makedirs(os.path.join(res, 'drawable'), exist_ok=True)
for n in need('drawable'):
    big = re.search(r'bg|background|image|illustration|banner|photo|map|header|splash|logo|card', n)
    c = int(color_for(n)[1:], 16)
    if c == 0xFF1B1B1F or c == 0xFF5F6368: c = 0xFF3C4043
    png(os.path.join(res, 'drawable', n + '.png'), 48 if big else 24, 48 if big else 24, c)
# fonts
for n in need('font'):
    os.makedirs(os.path.join(res, 'font'), exist_ok=True)
    shutil.copy('/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf', os.path.join(res, 'font', n + '.ttf'))
# interpolators / anim / transition
for kind, tag in (('interpolator', None), ('anim', None), ('transition', None)):
    for n in need(kind):
        os.makedirs(os.path.join(res, kind), exist_ok=True)
        if kind == 'interpolator':
            body = {'fast_out_slow_in': '<pathInterpolator xmlns:android="http://schemas.android.com/apk/res/android" android:controlX1="0.4" android:controlY1="0" android:controlX2="0.2" android:controlY2="1" />',
                    'fast_out_linear_in': '<pathInterpolator xmlns:android="http://schemas.android.com/apk/res/android" android:controlX1="0.4" android:controlY1="0" android:controlX2="1" android:controlY2="1" />',
                    'linear_out_slow_in': '<pathInterpolator xmlns:android="http://schemas.android.com/apk/res/android" android:controlX1="0" android:controlY1="0" android:controlX2="0.2" android:controlY2="1" />'}.get(n, '<linearInterpolator xmlns:android="http://schemas.android.com/apk/res/android" />')
        elif kind == 'transition':
            body = '<slide xmlns:android="http://schemas.android.com/apk/res/android" android:slideEdge="bottom" />'
        else:
            body = '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:fromAlpha="0" android:toAlpha="1" android:duration="200" />'
        open(os.path.join(res, kind, n + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n')
# layouts
WIDGETS = set('View TextView ImageView Button EditText ImageButton CheckBox RadioButton RadioGroup Switch ProgressBar SeekBar RatingBar FrameLayout LinearLayout RelativeLayout ScrollView HorizontalScrollView ListView GridView Space ViewFlipper ViewSwitcher TextureView SurfaceView WebView VideoView Spinner CompoundButton ToggleButton TableLayout ViewStub AutoCompleteTextView CheckedTextView Toolbar TextSwitcher'.split())
ABSTRACT = {'ViewGroup': 'FrameLayout', 'AdapterView': 'ListView', 'AbsListView': 'ListView', 'CompoundButton': 'CheckBox', 'ViewParent': 'FrameLayout'}
def resolve(t, text, pkg):
    t = t.strip().rstrip('?').split('<')[0]
    if '.' in t and t[0].islower(): return t
    t = t.split('.')[-1] if '.' in t else t
    if t in ABSTRACT: return ABSTRACT[t]
    m = re.search(r'^import ([\w.]+\.' + re.escape(t) + r');?\s*$', text, re.M)
    if m:
        fq = m.group(1)
        if fq.startswith(('android.widget.', 'android.view.')): return fq.split('.')[-1] if fq.split('.')[-1] in WIDGETS else fq
        return fq
    if t in WIDGETS: return t
    if t in classes and re.search(r'View|Layout|Button|Text|Image|Bar|Group|Container|Cell|Input|Field|Picker|Pager|Recycler|Switch|Spinner|Indicator|Badge|Chip|Stack', t):
        return classes[t]
    return None
def id_types(text, pkg):
    out = {}
    pats = [r'<([\w.?]+)>\s*\(\s*R\.id\.(\w+)', r':\s*([\w.?]+)\s*(?:by\s+\w+|=\s*[^\n;]{0,60}?)\(\s*R\.id\.(\w+)\s*\)',
            r'\(\(([\w.]+)\)\s*[\w.]*\(\s*R\.id\.(\w+)\s*\)', r'^\s*(?:final\s+)?([A-Z][\w.]*)\s+\w+\s*=\s*[\w.]*\(\s*R\.id\.(\w+)\s*\)']
    for p in pats:
        for m in re.finditer(p, text, re.M):
            r = resolve(m.group(1), text, pkg)
            if r: out.setdefault(m.group(2), r)
    for m in re.finditer(r'R\.id\.(\w+)\s*\)\s*as\??\s+([\w.]+)', text):
        r = resolve(m.group(2), text, pkg)
        if r: out.setdefault(m.group(1), r)
    return out
os.makedirs(os.path.join(res, 'layout'), exist_ok=True)
for n in need('layout'):
    ids = {}
    for f in sorted(files_of.get(('layout', n), ())):
        t = texts[f]
        pkg = (re.search(r'^package ([\w.]+)', t, re.M) or [None, ''])[1]
        types = id_types(t, pkg)
        for m in REF.finditer(t):
            if m.group(1) == 'id': ids.setdefault(m.group(2), types.get(m.group(2), 'View'))
    kids = ''
    for i, ty in ids.items():
        kids += f'\n    <{ty}\n        android:id="@+id/{i}"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />\n'
    open(os.path.join(res, 'layout', n + '.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
        '    android:layout_width="match_parent"\n    android:layout_height="wrap_content"\n    android:orientation="vertical">\n' + kids + '</LinearLayout>\n')
print({k: len(need(k)) for k in refs})
