#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Explodes the AARs that maven-dependency-plugin copied to target/aar (main) and
   target/aar-test (tests): their classes.jar and libs/*.jar go to target/classes, or to
   target/test-classes for the AARs only the tests bring.
2. Copies each AAR's res/ to target/aar-res/<name>, rewritten where Debian's aapt (v1) can't
   read it as shipped.
3. Runs aapt over src/main/res and the libraries' res against Debian's framework-res.apk:
   R classes for the app, the original modules and every library package go to
   target/generated-sources/r, the resource package to target/app.ap_.
4. Writes Robolectric's test_config.properties to target/test-classes.
5. Copies src/main/java to target/compile-src, less the files named in
   tools/excluded-sources.txt (what Kotlin and javac compile).
"""
import os
import re
import shutil
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
APP_PACKAGE = 'com.lorroto.app'
MODULE_PACKAGES = ['com.lorroto.core', 'com.bravalin.utils', 'com.bravalin.imagesdialog']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# framework attributes that the libraries use and API 29's framework-res lacks
MISSING_FRAMEWORK_ATTRS = ['lStar']


def t(*parts):
    return os.path.join(TARGET, *parts)


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name == 'META-INF/MANIFEST.MF':
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(jar.read(name))


def explode(aar, classes_dir):
    """Unpacks one AAR's classes; returns (package, res dir or None)."""
    name = os.path.basename(aar)[:-4]
    out = t('aar-x', name)
    stamp = os.path.join(out, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unzip_jar(z.read(entry), classes_dir)
        open(stamp, 'w').close()
    with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    res = os.path.join(out, 'res')
    has_res = os.path.isdir(res) and any(os.listdir(res))
    return name, package, res if has_res else None


def api_level(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0


def rewrite_res(name, src):
    """A copy of a library's res that aapt v1 reads."""
    dest = t('aar-res', name)
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values') and api_level(d) < 30:
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for d in sorted(os.listdir(src)):
        if api_level(d) >= 30:
            continue
        os.makedirs(os.path.join(dest, d))
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dest, d, f))
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            if d.startswith('values'):
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name=', '<item type="id" name=', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            for attr in MISSING_FRAMEWORK_ATTRS:
                text = text.replace('android:' + attr, attr)
            with open(os.path.join(dest, d, f), 'w', encoding='utf-8') as out:
                out.write(text)
    return dest


def stand_in_attrs():
    """A res dir declaring the framework attributes API 29 lacks, as plain attributes."""
    dest = t('aar-res', '_framework-attrs')
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'attrs.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(
            '  <attr name="%s" format="float"/>\n' % a for a in MISSING_FRAMEWORK_ATTRS) + '</resources>\n')
    return dest


def alias_missing_attrs(r_dir):
    """Libraries read R.styleable.X_android_lStar: alias it to the stand-in's X_lStar."""
    for root, _, files in os.walk(r_dir):
        for f in files:
            if f != 'R.java':
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            for attr in MISSING_FRAMEWORK_ATTRS:
                text = re.sub(r'(\n(\s*)public static final int (\w+)_%s\s*=\s*(\d+);)' % attr,
                              r'\1\n\2public static final int \3_android_%s = \4;' % attr, text)
            with open(path, 'w', encoding='utf-8') as out:
                out.write(text)


def copy_sources():
    dest = t('compile-src')
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, 'src', 'main', 'java'), dest)
    with open(os.path.join(BASE, 'tools', 'excluded-sources.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.split('#')[0].strip()
            if line:
                os.remove(os.path.join(dest, line))


def main():
    classes, test_classes = t('classes'), t('test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = sorted(os.listdir(t('aar')))
    packages, res_dirs = [], []
    for aar in main_aars:
        name, package, res = explode(t('aar', aar), classes)
        packages.append(package)
        if res:
            res_dirs.append(rewrite_res(name, res))
    for aar in sorted(os.listdir(t('aar-test'))):
        if aar not in main_aars:
            explode(t('aar-test', aar), test_classes)

    manifest = t('AndroidManifest.xml')
    text = open(os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
    with open(manifest, 'w', encoding='utf-8') as f:
        f.write(text.replace('${applicationId}', APP_PACKAGE))

    r_dir = t('generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = sorted(set(MODULE_PACKAGES + packages) - {APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for d in res_dirs + [stand_in_attrs()]:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', r_dir, '-F', t('app.ap_'), '--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    alias_missing_attrs(r_dir)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else t('no-assets')))
        f.write('android_resource_apk=%s\n' % t('app.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)

    copy_sources()


if __name__ == '__main__':
    main()
