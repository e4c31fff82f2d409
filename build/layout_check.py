#!/usr/bin/env python3
"""Layout/lookup consistency check (an analysis script, not part of the build).
Usage: python3 build/layout_check.py missing|types|extra2|within|containers|lp|unresolved
(after a build, so target/main-src lists the compiled sources).

For each compiled source file, find view lookups (findViewById with receiver), resolve which
layout each runs against, and check the id is present in that layout (incl. <include>s).
Also checks binding classes (*Binding.java bind()) against their layouts.
Outputs: missing lookups and ids in layouts that no resolved lookup/binding maps there.
"""
import os, re, sys, json, glob
import xml.etree.ElementTree as ET

ROOT = os.environ.get('LC_ROOT', os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res/layout')
ANDROID = '{http://schemas.android.com/apk/res/android}'
# the sources the build compiles: target/main-src after a build (src/main/java minus build/excludes.txt)
_ms = os.path.join(ROOT, 'target/main-src')
if os.environ.get('LC_COMPILED'):
    compiled = set(l.strip() for l in open(os.environ['LC_COMPILED']) if l.strip())
else:
    compiled = set(os.path.relpath(os.path.join(d, f), _ms) for d, _, fs in os.walk(_ms) for f in fs if f.endswith(('.java', '.kt')))
    if not compiled: sys.exit('run a build first (target/main-src) or set LC_COMPILED to a file list')

# ---------------- layouts
layouts = {}
for p in glob.glob(RES + '/*.xml'):
    name = os.path.basename(p)[:-4]
    try:
        t = ET.parse(p).getroot()
    except Exception as e:
        print('BADXML', name, e); continue
    ids = {}; includes = []; refs = set()
    for el in t.iter():
        i = el.get(ANDROID + 'id')
        if el.tag == 'include':
            lay = el.get('layout', '').replace('@layout/', '')
            includes.append((lay, i.split('/')[-1] if i else None))
        if i:
            ids[i.split('/')[-1]] = el.tag if el.tag != 'include' else ('include:' + el.get('layout', '').replace('@layout/', ''))
        for k, v in el.attrib.items():
            if k != ANDROID + 'id' and isinstance(v, str) and (v.startswith('@id/') or v.startswith('@+id/')):
                refs.add(v.split('/')[-1])
    anc = {}
    def walk(el, stack):
        i = el.get(ANDROID + 'id')
        iid = i.split('/')[-1] if i else None
        if iid: anc[iid] = list(stack)
        if el.tag == 'include' and iid:
            anc.setdefault('@inc:' + iid, [el.get('layout', '').replace('@layout/', '')])
        for ch in el:
            walk(ch, stack + ([iid] if iid else []))
    walk(t, [])
    layouts[name] = dict(ids=ids, includes=includes, root=t.tag, refs=refs, anc=anc)

def all_ids(lay, seen=None):
    seen = seen or set()
    if lay in seen or lay not in layouts: return {}
    seen.add(lay)
    d = dict(layouts[lay]['ids'])
    for k, v in list(d.items()):
        if v.startswith('include:'):
            inc = v[8:]
            d[k] = layouts[inc]['root'] if inc in layouts else 'View'
    for inc, iid in layouts[lay]['includes']:
        sub = all_ids(inc, seen)
        for k, v in sub.items(): d.setdefault(k, v)
    return d

# ---------------- sources
def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', lambda m: re.sub(r'[^\n]', ' ', m.group(0)), s, flags=re.S)
    s = re.sub(r'(?<![:"])//[^\n]*', lambda m: ' ' * len(m.group(0)), s)
    return s

CLASS_RE = re.compile(r'\b(?:class|object)\s+(\w+)(?:\s*<[^{(]*?>)?([^{;]*)\{')
def classes_of(src, kt):
    """list of (name, super, start, end)"""
    out = []
    for m in CLASS_RE.finditer(src):
        name = m.group(1); head = m.group(2)
        sup = None
        if kt:
            mm = re.search(r'\)\s*:\s*([\w.]+)\s*(?:<[^>]*>)?\s*\(', head) or re.search(r'^\s*:\s*([\w.]+)', head) or re.search(r':\s*([\w.]+)\s*(?:<[^>]*>)?\s*\(', head)
            if mm: sup = mm.group(1).split('.')[-1]
        else:
            mm = re.search(r'\bextends\s+([\w.]+)', head)
            if mm: sup = mm.group(1).split('.')[-1]
        depth = 0; i = m.end() - 1; end = len(src)
        while i < len(src):
            ch = src[i]
            if ch == '{': depth += 1
            elif ch == '}':
                depth -= 1
                if depth == 0: end = i; break
            elif ch == '"':
                j = i + 1
                while j < len(src) and src[j] != '"' and src[j] != '\n':
                    if src[j] == '\\': j += 1
                    j += 1
                i = j
            i += 1
        out.append(dict(name=name, sup=sup, start=m.start(), end=end, kt=kt))
    return out

def innermost(cls, pos):
    best = None
    for c in cls:
        if c['start'] <= pos <= c['end']:
            if best is None or c['start'] > best['start']: best = c
    return best

LOOKUP_RE = re.compile(r'((?:[\w.]+(?:\(\))?(?:\s*!!)?|\))\s*\??\.\s*)?\b(?:findViewById|requireViewById)\s*(?:<\s*([\w.<>?]+)\s*>)?\s*\(\s*R\.id\.(\w+)\s*\)')
INFL_ASSIGN_RE = re.compile(r'\b(\w+)\s*=\s*[^;\n]*?\binflate\s*\(\s*(?:[\w.]+\s*,\s*)?R\.layout\.(\w+)')
CONTENT_RES = [
    re.compile(r'setContentView\s*\(\s*R\.layout\.(\w+)'),
    re.compile(r'(?:getContentView|getLayoutId|getLayoutResId|getLayoutRes|getLayout|layoutId|getLayoutResourceId|getContentLayout|layoutRes|getFragmentLayout|getResLayout|getLayoutResource|contentView|layoutResId)\s*(?:\([^)]*\))?\s*(?::\s*\w+\??\s*)?(?:\{\s*(?:return\s+)?|=\s*|get\(\)\s*=\s*)R\.layout\.(\w+)'),
    re.compile(r'\bsuper\s*\(\s*R\.layout\.(\w+)'),
    re.compile(r'inflate\s*\(\s*(?:[\w.()]+\s*,\s*)?R\.layout\.(\w+)\s*,\s*(?:this|this@\w+)\s*[,)]'),
]

files = {}
class_info = {}
for rel in sorted(compiled):
    p = os.path.join(SRC, rel)
    if not os.path.exists(p): continue
    raw = open(p, encoding='utf-8', errors='replace').read()
    s = strip_comments(raw)
    kt = rel.endswith('.kt')
    cls = classes_of(s, kt)
    files[rel] = (s, cls)
    for c in cls:
        body = s[c['start']:c['end']]
        # exclude inner classes' bodies
        inner = [d for d in cls if d is not c and c['start'] < d['start'] < c['end']]
        own = body
        for d in sorted(inner, key=lambda d: -d['start']):
            a, b = d['start'] - c['start'], d['end'] - c['start']
            own = own[:a] + ' ' * (b - a) + own[b:]
        content = []
        for r in CONTENT_RES:
            content += r.findall(own)
        if kt:
            mm = re.match(r'(?:class|object)\s+\w+[^{]*?:\s*[\w.]+\s*(?:<[^>]*>)?\s*\(\s*R\.layout\.(\w+)', body)
            if mm: content.append(mm.group(1))
        for gm in re.finditer(r'(?:getContentView|getLayoutId|getLayoutResId|getLayoutRes|getLayoutResource)\s*\([^)]*\)[^{;=]*\{', own):
            j = gm.end(); dep = 1
            while j < len(own) and dep:
                dep += {'{': 1, '}': -1}.get(own[j], 0); j += 1
            content += re.findall(r'R\.layout\.(\w+)', own[gm.end():j])
        m = re.search(r'onCreateView\s*\(.*?\{(.*?)\n\s{0,8}\}', own, re.S)
        if m:
            content += re.findall(r'inflate\s*\(\s*R\.layout\.(\w+)', m.group(1))
        c['content'] = list(dict.fromkeys(content))
        c['file'] = rel
        class_info.setdefault(c['name'], c)

def supers(name):
    out = []; seen = set()
    c = class_info.get(name)
    while c and c.get('sup') and c['sup'] not in seen:
        seen.add(c['sup']); out.append(c['sup']); c = class_info.get(c['sup'])
    return out

subclasses = {}
for n, c in class_info.items():
    for s_ in supers(n): subclasses.setdefault(s_, []).append(n)

def root_layouts(c):
    """layouts the class's own root lookups run against"""
    how = ''
    if c['content']:
        return c['content'], how
    for sp in supers(c['name']):
        if sp in class_info and class_info[sp]['content']:
            return class_info[sp]['content'], '+super'
    lays = []
    subs = subclasses.get(c['name'], [])
    for sc in subs:
        lays += class_info[sc]['content'] or []
    return list(dict.fromkeys(lays)), ('+subs' if subs else '')

def holder_layouts(s, c):
    out = []
    for mm in re.finditer(r'(?:new\s+(?:\w+\.)*|[^\w.])' + c['name'] + r'\s*\(', s):
        if c['start'] <= mm.start() <= c['start'] + 200: continue
        win = s[max(0, mm.start() - 700):mm.end() + 300]
        # argument var
        am = re.match(r'\s*(\w+)\s*[,)]', s[mm.end():])
        lay = None
        if am:
            v = am.group(1)
            ls = [x for x in INFL_ASSIGN_RE.finditer(s[:mm.start()]) if x.group(1) == v]
            if ls: lay = ls[-1].group(2)
        if not lay:
            inl = re.match(r'[^;]*?R\.layout\.(\w+)', s[mm.end():mm.end()+300])
            if inl: lay = inl.group(1)
        if not lay:
            ls = re.findall(r'R\.layout\.(\w+)', s[max(0, mm.start() - 700):mm.start()])
            if ls: lay = ls[-1]
        if lay: out.append(lay)
    return list(dict.fromkeys(out))

_depth = {}
def depth_of(rel, s):
    if rel not in _depth:
        d = [0] * (len(s) + 1); cur = 0
        for i, ch in enumerate(s):
            if ch == '{': cur += 1
            elif ch == '}': cur -= 1
            d[i] = cur
        d[len(s)] = cur
        _depth[rel] = d
    return _depth[rel]

ROOTVARS = ('getView()', 'requireView()', 'view', 'rootView', 'mView', 'mRootView', 'root', 'getRootView()', 'contentView', 'fragmentView', 'mainView', 'mContentView', 'parentView', 'binding.root', 'binding.getRoot()', 'binding!!.root')
results = []
for rel, (s, cls) in files.items():
    if '/databinding/' in rel: continue
    for m in LOOKUP_RE.finditer(s):
        recv = (m.group(1) or '').strip().rstrip('.').rstrip('?').strip()
        typ = m.group(2)
        rid = m.group(3)
        pos = m.start()
        c = innermost(cls, pos)
        pre = s[max(0, pos - 120):pos]
        cm = re.search(r'\(\s*([\w.]+(?:<[^>]*>)?)\s*\)\s*\(?\s*$', pre)
        if not typ and cm and cm.group(1) not in ('if', 'return', 'null'): typ = cm.group(1)
        if not typ:
            am = re.search(r'([\w.]+)\s*=\s*$', pre)
            if am:
                v = am.group(1).split('.')[-1]
                if c and c['kt']:
                    dm = re.search(r'\b' + v + r'\s*:\s*([\w.]+)', s)
                else:
                    dm = re.search(r'([\w.]+)(?:<[^>;]*>)?\s+' + v + r'\s*[;=,)]', s) or re.search(r'([\w.]+)(?:<[^>;]*>)?\s+(?:\w+\s*,\s*)+' + v + r'\s*[;=,]', s)
                if dm and dm.group(1) not in ('return', 'new', 'else'): typ = dm.group(1)
            lm = re.search(r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*$', pre)
            if lm: typ = lm.group(1)
        how = None; lays = []
        r0 = recv.replace('!!', '').replace(' ', '')
        if r0 in ('', 'this') or r0.endswith('.this'):
            how = 'self'
        elif r0 in ('getActivity()', 'requireActivity()', 'activity', 'mActivity', 'getActivity', 'context', 'mContext', 'getContext()'):
            how = 'activity-of:' + r0
        else:
            var = r0.split('.')[-1].replace('()', '')
            cands = [(mm.start(), mm.group(2)) for mm in INFL_ASSIGN_RE.finditer(s) if mm.group(1) == var and (not c or c['start'] <= mm.start() <= c['end'])]
            before = [x for x in cands if x[0] < pos]
            if before:
                dep = depth_of(rel, s)
                dp = dep[pos]; picked = []
                for a, l in reversed(before):
                    if min(dep[a:pos + 1]) < dp: break
                    picked.append(l)
                    if dep[a] <= dp: break
                lays = list(dict.fromkeys(picked)) or [before[-1][1]]; how = 'var:' + var
            elif cands:
                lays = [cands[0][1]]; how = 'var-after:' + var
            elif re.search(r'\b' + re.escape(var) + r'\s*=\s*(?:\([\w.]+\)\s*)?(?:[\w.]+\s*\.\s*)?findViewById\s*(?:<[^>]*>)?\s*\(\s*R\.id\.(\w+)', s[:pos]):
                am = list(re.finditer(r'\b' + re.escape(var) + r'\s*=\s*(?:\([\w.]+\)\s*)?(?:[\w.]+\s*\.\s*)?findViewById\s*(?:<[^>]*>)?\s*\(\s*R\.id\.(\w+)', s[:pos]))[-1]
                how = 'within:' + am.group(1)
            elif r0 in ROOTVARS:
                how = 'rootvar:' + r0
            else:
                how = 'recv:' + r0
        if c and (how == 'self' or how.startswith('rootvar:')):
            lays, h2 = root_layouts(c); how += h2
        if c and not lays and (how == 'self' or how.startswith('recv:') or how.startswith('rootvar:')) and r0 in ('', 'this', 'itemView', 'v', 'view', 'convertView', 'mView', 'rootView', 'getView()'):
            hl = holder_layouts(s, c)
            if hl: lays = hl; how += '+holder'
        results.append(dict(file=rel, cls=c['name'] if c else None, id=rid, type=typ, layouts=lays, how=how, recv=r0, pos=pos))

# ----------- bindings
bindings = {}
for p in glob.glob(SRC + '/mobi/ixtevan/raylibrary/databinding/*Binding.java'):
    rel = os.path.relpath(p, SRC)
    s = open(p).read()
    lm = re.search(r'R\.layout\.(\w+)', s)
    lay = lm.group(1) if lm else None
    need = {}
    for mm in re.finditer(r'id\s*=\s*R\.id\.(\w+);\s*([\w.<>]+)\s+\w+\s*=\s*ViewBindings\.findChildViewById', s):
        need[mm.group(1)] = mm.group(2)
    fields = set(f.lower() for f in re.findall(r'public\s+final\s+[\w.]+\s+(\w+)\s*;', s))
    bindings[os.path.basename(p)[:-5]] = dict(layout=lay, need=need, file=rel, fields=fields)
for p in glob.glob(SRC + '/mobi/ixtevan/raylibrary/databinding/*BindingImpl.java'):
    rel = os.path.relpath(p, SRC)
    s = open(p).read()
    base = os.path.basename(p)[:-9]
    b = bindings.setdefault(base, dict(layout=None, need={}, file=rel))
    for mm in re.finditer(r'sViewsWithIds\.put\(R\.id\.(\w+)', s):
        b['need'].setdefault(mm.group(1), '?')
    if not b['layout']:
        lm = re.search(r'R\.layout\.(\w+)', s)
        if lm: b['layout'] = lm.group(1)
    if not b['layout']:
        b['layout'] = re.sub(r'(?<!^)([A-Z])', r'_\1', base[:-7]).lower()

if __name__ == '__main__':
    mode = sys.argv[1] if len(sys.argv) > 1 else 'missing'
    assigned = {}
    for b, d in bindings.items():
        if d['layout']:
            for i in d['need']: assigned.setdefault(d['layout'], set()).add(i)
    for r in results:
        for l in r['layouts']: assigned.setdefault(l, set()).add(r['id'])
    if mode == 'missing':
        for r in sorted(results, key=lambda r: (r['file'], r['id'])):
            if not r['layouts']: continue
            missing = [l for l in r['layouts'] if r['id'] not in all_ids(l)]
            if missing and len(missing) == len(r['layouts']):
                print('MISSING', r['file'], r['cls'], r['id'], r['type'], 'in', ','.join(missing), r['how'])
            elif missing:
                print('PARTIAL', r['file'], r['cls'], r['id'], r['type'], 'in', ','.join(missing), 'of', ','.join(r['layouts']), r['how'])
        for b, d in sorted(bindings.items()):
            if not d['layout']: continue
            if d['layout'] not in layouts: print('BINDNOLAYOUT', b, d['layout']); continue
            ids = all_ids(d['layout'])
            for i, t in d['need'].items():
                if i not in ids: print('BINDMISSING', b, d['layout'], i, t)
    elif mode == 'unresolved':
        for r in results:
            if not r['layouts']: print('UNRES', r['file'], r['cls'], r['id'], r['type'], r['how'])
    elif mode == 'extra':
        for l, d in sorted(layouts.items()):
            extra = [i for i in d['ids'] if i not in assigned.get(l, set()) and i not in d['refs']]
            if extra: print('EXTRA', l, len(d['ids']), len(extra), ' '.join(extra))
    elif mode == 'json':
        json.dump(dict(results=results, bindings=bindings), sys.stdout, indent=1)

ANDROID_SUP = {
 'TextView':'View','Button':'TextView','EditText':'TextView','AppCompatTextView':'TextView','AppCompatButton':'Button',
 'AppCompatEditText':'EditText','MaterialButton':'AppCompatButton','CheckBox':'CompoundButton','CompoundButton':'Button',
 'RadioButton':'CompoundButton','Switch':'CompoundButton','SwitchCompat':'CompoundButton','SwitchMaterial':'SwitchCompat','ToggleButton':'CompoundButton',
 'AppCompatCheckBox':'CheckBox','AppCompatRadioButton':'RadioButton','MaterialCheckBox':'AppCompatCheckBox','MaterialRadioButton':'AppCompatRadioButton',
 'ImageView':'View','ImageButton':'ImageView','AppCompatImageView':'ImageView','AppCompatImageButton':'ImageButton','FloatingActionButton':'ImageButton',
 'ShapeableImageView':'AppCompatImageView','CircleImageView':'ImageView','RoundedImageView':'ImageView',
 'ViewGroup':'View','LinearLayout':'ViewGroup','RelativeLayout':'ViewGroup','FrameLayout':'ViewGroup','ConstraintLayout':'ViewGroup',
 'CoordinatorLayout':'ViewGroup','RadioGroup':'LinearLayout','TableLayout':'LinearLayout','TableRow':'LinearLayout','ScrollView':'FrameLayout','NestedScrollView':'FrameLayout',
 'HorizontalScrollView':'FrameLayout','CardView':'FrameLayout','MaterialCardView':'CardView','RecyclerView':'ViewGroup','ViewPager':'ViewGroup','ViewPager2':'ViewGroup',
 'SwipeRefreshLayout':'ViewGroup','AppBarLayout':'LinearLayout','Toolbar':'ViewGroup','TabLayout':'HorizontalScrollView','CollapsingToolbarLayout':'FrameLayout',
 'ProgressBar':'View','SeekBar':'AbsSeekBar','AbsSeekBar':'ProgressBar','RatingBar':'AbsSeekBar','Spinner':'AbsSpinner','AbsSpinner':'AdapterView','AdapterView':'ViewGroup',
 'AppCompatSpinner':'Spinner','ListView':'AbsListView','GridView':'AbsListView','AbsListView':'AdapterView','WebView':'AbsoluteLayout','AbsoluteLayout':'ViewGroup',
 'TextInputLayout':'LinearLayout','TextInputEditText':'AppCompatEditText','MapView':'FrameLayout','VideoView':'SurfaceView','SurfaceView':'View',
 'AutoCompleteTextView':'EditText','AppCompatAutoCompleteTextView':'AutoCompleteTextView','MaterialAutoCompleteTextView':'AppCompatAutoCompleteTextView',
 'ChipGroup':'ViewGroup','Chip':'AppCompatCheckBox','MaterialToolbar':'Toolbar','BottomNavigationView':'FrameLayout','NavigationView':'FrameLayout',
 'ViewFlipper':'ViewAnimator','ViewAnimator':'FrameLayout','ViewStub':'View','Space':'View','SearchView':'LinearLayout','CalendarView':'FrameLayout',
 'DrawerLayout':'ViewGroup','LottieAnimationView':'AppCompatImageView','ShimmerFrameLayout':'FrameLayout','PlayerView':'FrameLayout','StyledPlayerView':'FrameLayout',
 'CheckedTextView':'TextView','DatePicker':'FrameLayout','TimePicker':'FrameLayout','NumberPicker':'LinearLayout','Barrier':'View','Guideline':'View','Group':'View','MaterialTextView':'AppCompatTextView',
 'ExtendedFloatingActionButton':'MaterialButton','PhotoView':'AppCompatImageView','CompatibleExoPlayerView':'FrameLayout','SimpleExoPlayerView':'FrameLayout','PlayerControlView':'FrameLayout',
 'BottomSheetDragHandleView':'AppCompatImageView','MaterialDivider':'View','RangeSlider':'View','Slider':'View','ImageSwitcher':'ViewSwitcher','ViewSwitcher':'ViewAnimator','TextSwitcher':'ViewSwitcher',
 'GridLayout':'ViewGroup','ExpandableListView':'ListView','MotionLayout':'ConstraintLayout','FlexboxLayout':'ViewGroup','ViewGroupCompat':'ViewGroup',
}
def sup_of(t):
    t = t.split('.')[-1]
    if t in class_info and class_info[t].get('sup'): return class_info[t]['sup']
    return ANDROID_SUP.get(t)
def is_a(tag, typ):
    if not typ or typ in ('?',): return True
    typ = re.sub(r'<.*', '', typ).split('.')[-1]
    if typ in ('View', 'T', 'V'): return True
    t = re.sub(r'<.*', '', tag).split('.')[-1]
    seen = 0
    while t and seen < 30:
        if t == typ: return True
        t = sup_of(t); seen += 1
    return None if t is None else False

def type_report():
    for r in sorted(results, key=lambda r: (r['file'], r['id'])):
        for l in r['layouts']:
            ids = all_ids(l)
            if r['id'] in ids:
                ok = is_a(ids[r['id']], r['type'])
                if ok is not True:
                    print('TYPE' if ok is False else 'TYPE?', r['file'], r['id'], 'code:', r['type'], 'xml:', ids[r['id']], 'in', l)
    for b, d in sorted(bindings.items()):
        if not d['layout'] or d['layout'] not in layouts: continue
        ids = all_ids(d['layout'])
        for i, t in d['need'].items():
            if i in ids:
                ok = is_a(ids[i], t)
                if ok is not True: print('BTYPE' if ok is False else 'BTYPE?', b, i, 'code:', t, 'xml:', ids[i], 'in', d['layout'])

if __name__ == '__main__' and len(sys.argv) > 1 and sys.argv[1] == 'types':
    type_report()

# layouts referenced by compiled code
used_layouts = {}
for rel, (src, cls) in files.items():
    for l in set(re.findall(r'R\.layout\.(\w+)', src)):
        used_layouts.setdefault(l, set()).add(rel)
# include closure
changed = True
while changed:
    changed = False
    for l in list(used_layouts):
        if l in layouts:
            for inc, _ in layouts[l]['includes']:
                if inc not in used_layouts:
                    used_layouts[inc] = {'include:' + l}; changed = True
idrefs = {}
for rel, (src, cls) in files.items():
    if '/databinding/' in rel: continue
    for i in re.findall(r'R\.id\.(\w+)', src):
        idrefs[i] = idrefs.get(i, 0) + 1
lookcount = {}
for r in results:
    if r['layouts']: lookcount[r['id']] = lookcount.get(r['id'], 0) + 1
def extra_report(out=print):
    assigned = {}
    for b, d in bindings.items():
        if d['layout']:
            for i in d['need']: assigned.setdefault(d['layout'], set()).add(i)
    for r in results:
        for l in r['layouts']: assigned.setdefault(l, set()).add(r['id'])
    def incs(l, seen):
        if l in seen or l not in layouts: return
        seen.add(l)
        for i, _ in layouts[l]['includes']: incs(i, seen)
    for p in list(assigned):
        seen = set(); incs(p, seen)
        for i in seen:
            if i != p: assigned.setdefault(i, set()).update(assigned[p])
    res = {}
    for l, d in sorted(layouts.items()):
        if l not in used_layouts: continue
        for i in d['ids']:
            if i in assigned.get(l, set()) or i in d['refs']: continue
            if any(b.get('layout') == l and i.replace('_', '').lower() in b.get('fields', ()) for b in bindings.values()): continue
            if idrefs.get(i, 0) == 0: kind = 'UNREFERENCED'
            elif idrefs.get(i, 0) == lookcount.get(i, 0): kind = 'ELSEWHERE'
            else: kind = 'OTHERUSE'
            res.setdefault(l, []).append((i, kind))
    return res
if __name__ == '__main__' and len(sys.argv) > 1 and sys.argv[1] == 'extra2':
    for l, lst in extra_report().items():
        print('EXTRA2', l, len(layouts[l]['ids']), ' '.join(i + ':' + k[0] for i, k in lst))

def within_report():
    byid = {}
    for r in results:
        if r['layouts']: byid.setdefault((r['file'], r['id']), r['layouts'])
    for r in results:
        if not (r['how'] or '').startswith('within:'): continue
        a = r['how'][7:]
        lays = byid.get((r['file'], a))
        if not lays: print('WITHIN-UNRES', r['file'], a, r['id'], r['type']); continue
        for l in lays:
            if l not in layouts: continue
            an = layouts[l]['anc']
            inc = an.get('@inc:' + a)
            if inc:
                ids = all_ids(inc[0])
                if r['id'] not in ids: print('WITHIN-MISSING', r['file'], l, a, '(include ' + inc[0] + ')', r['id'], r['type'])
                else:
                    ok = is_a(ids[r['id']], r['type'])
                    if ok is not True: print('WITHIN-TYPE', r['file'], inc[0], r['id'], r['type'], ids[r['id']])
            elif r['id'] not in an or a not in an[r['id']]:
                print('WITHIN-MISSING', r['file'], l, a, r['id'], r['type'], 'present-not-inside' if r['id'] in an else '')
if __name__ == '__main__' and len(sys.argv) > 1 and sys.argv[1] == 'within':
    within_report()
def container_report():
    for n, c in class_info.items():
        s, _ = files[c['file']]
        body = s[c['start']:c['end']]
        for m in re.finditer(r'\.(?:replace|add)\s*\(\s*R\.id\.(\w+)', body):
            i = m.group(1)
            lays, how = root_layouts(c)
            if not lays: print('CONT-UNRES', c['file'], n, i); continue
            miss = [l for l in lays if i not in all_ids(l)]
            if miss: print('CONT-MISSING', c['file'], n, i, ','.join(miss), how)
if __name__ == '__main__' and len(sys.argv) > 1 and sys.argv[1] == 'containers':
    container_report()
def parent_tags(l):
    t = ET.parse(os.path.join(RES, l + '.xml')).getroot()
    out = {}
    def walk(el, ptag):
        i = el.get(ANDROID + 'id')
        if i: out[i.split('/')[-1]] = ptag
        for ch in el: walk(ch, el.tag)
    walk(t, None)
    return out
def lp_report():
    for rel, (s, cls) in files.items():
        for m in re.finditer(r'\(\s*([\w.]+)\.LayoutParams\s*\)\s*([\w.]+?)\s*\.\s*getLayoutParams\s*\(\s*\)', s):
            ptype, var = m.group(1).split('.')[-1], m.group(2).split('.')[-1]
            am = list(re.finditer(r'\b' + var + r'\s*=\s*(?:\([\w.]+\)\s*)?(?:[\w.()]+\s*\.\s*)?findViewById\s*(?:<[^>]*>)?\s*\(\s*R\.id\.(\w+)', s))
            if not am: continue
            i = am[-1].group(1)
            lays = []
            for r in results:
                if r['file'] == rel and r['id'] == i: lays += r['layouts']
            for l in set(lays):
                if l not in layouts: continue
                pt = parent_tags(l).get(i)
                if pt is None and i in all_ids(l) and i not in layouts[l]['ids']:
                    continue
                if pt == 'merge' or pt is None: print('LP?', rel, var, i, l, ptype, pt); continue
                ok = is_a(pt, ptype)
                if ok is not True: print('LP', rel, var, i, l, 'needs', ptype, 'parent', pt)
if __name__ == '__main__' and len(sys.argv) > 1 and sys.argv[1] == 'lp':
    lp_report()
