"""Build step: puts the unpacked AARs' classes on the class path, rewrites their res/ so that
Debian's aapt (v1) reads it, then links the app's and the libraries' resources into R.java and
target/resources.ap_. Usage: resources.py <target dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars = []
for f in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    d = f[:-4]
    if not os.path.isdir(d):
        zipfile.ZipFile(f).extractall(d)
    aars.append(d)
libres = os.path.join(target, 'libres')
classes = os.path.join(target, 'classes')
stamp = os.path.join(libres, '.done')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def rewrite(text, macros, is_layout):
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>\s*', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr format="float" name="android_lStar"/>', text)
    text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?\s*/>', r'<attr name="\2"/>', text)
    text = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    if is_layout:
        text = text.replace('"@id/', '"@+id/')

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]*)"', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


packages, resdirs = [], []
fresh = not os.path.exists(stamp)
if fresh:
    shutil.rmtree(libres, ignore_errors=True)
for aar in aars:
    name = os.path.basename(aar)
    jar = os.path.join(aar, 'classes.jar')
    if fresh and os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes)
    manifest = open(os.path.join(aar, 'AndroidManifest.xml')).read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    src = os.path.join(aar, 'res')
    dst = os.path.join(libres, name)
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    resdirs.append(dst)
    if not fresh:
        continue
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2)
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                text = rewrite(open(s, encoding='utf-8').read(), macros, folder.startswith('layout'))
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(s, d)
if fresh and aars:
    os.makedirs(libres, exist_ok=True)
    open(stamp, 'w').close()

gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-S', os.path.join(base, 'src/main/res')]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
for d in resdirs:
    cmd += ['-S', d]
cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(sorted(set(packages))), '-I', FRAMEWORK,
        '-F', os.path.join(target, 'resources.ap_')]
sys.exit(subprocess.call(cmd))
