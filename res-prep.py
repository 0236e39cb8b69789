"""Copies the unpacked AARs' res/ folders and rewrites the copies into forms Debian's aapt1 (API 29
framework) can link. Never run on the app's own resources.
Usage: python3 res-prep.py <unpacked-aars-dir> <out-dir>"""
import os, re, shutil, sys

src, out = sys.argv[1], sys.argv[2]
V = re.compile(r'-v(\d+)$')

def texts(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.xml'):
                yield os.path.join(d, f)

for name in sorted(os.listdir(src)):
    res = os.path.join(src, name, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    manifest = open(os.path.join(src, name, 'AndroidManifest.xml'), encoding='utf-8').read()
    dst = os.path.join(out, name)
    shutil.copytree(res, os.path.join(dst, 'res'))
    open(os.path.join(dst, 'package'), 'w').write(re.search(r'package="([^"]+)"', manifest).group(1))
    res = os.path.join(dst, 'res')
    # 1. folders for API 30 and later name attributes and colours the API 29 framework lacks
    for d in os.listdir(res):
        m = V.search(d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    # 2. aapt2 macros are inlined where used, then removed
    macros = {}
    for p in texts(res):
        for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
            macros[k] = v
    ids = set()
    for p in texts(res):
        t = open(p, encoding='utf-8').read()
        o = t
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        # 3. <id name="x"/> as aapt1 wants it
        t = re.sub(r'<id name="', '<item type="id" name="', t)
        # 4. no format on the framework's own attributes
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', t)
        t = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', t)
        # 5. fractions written as dimens
        t = re.sub(r'<dimen name="([^"]+)">([^<]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
        # 6. android:lStar (API 31) becomes a local attribute, keeping the styleable's field name
        if '<attr name="android:lStar"' in t:
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        ids.update(re.findall(r'@\+id/([\w.]+)', t))
        if t != o:
            open(p, 'w', encoding='utf-8').write(t)
    # 7. every @+id declared in a values file first
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'zz_ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
