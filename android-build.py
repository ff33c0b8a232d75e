#!/usr/bin/env python3
"""The Android half of the Maven build (pom.xml runs it at generate-sources).

Unpacks every AAR that dependency:build-classpath listed (classes into target/classes), links src/main/res with
each AAR's res through Debian's aapt into R.java and target/resources.ap_, writes a small R class for each AAR
package and Robolectric's test_config.properties. Argument: the android-all jar (for the android.R ids that the
API 29 framework-res.apk lacks)."""
import os, re, shutil, subprocess, sys, zipfile

T = os.path.abspath('target')
FW = '/usr/share/android-framework-res/framework-res.apk'
APP = 'com.norritra.ani'
GEN = os.path.join(T, 'generated-sources', 'r')
ANDROID_ALL = sys.argv[1]


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.exit('%s failed:\n%s%s' % (cmd[0], p.stdout, p.stderr))
    return p.stdout


def fix_res(res):
    """aapt v1 does not read some aapt2-only syntax: rewrite the unzipped copies."""
    for folder, _, files in os.walk(res):
        values = os.path.basename(folder).startswith('values')
        for name in files:
            path = os.path.join(folder, name)
            if not name.endswith('.xml'):
                continue
            text = src = open(path, encoding='utf-8').read()
            if 'aapt:attr' in text:
                text = '<set/>\n' if os.path.basename(folder).startswith('anim') else '<selector/>\n'
            elif values:
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r'<attr \1', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            if text != src:
                open(path, 'w', encoding='utf-8').write(text)


def unpack(aars):
    stamp = os.path.join(T, 'aars', '.stamp')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return sorted(os.path.join(T, 'aars', d) for d in os.listdir(os.path.join(T, 'aars')) if d[0] != '.')
    shutil.rmtree(os.path.join(T, 'aars'), ignore_errors=True)
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    dirs = []
    for i, aar in enumerate(aars):
        d = os.path.join(T, 'aars', '%03d-%s' % (i, os.path.basename(aar)[:-4]))
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        libs = os.path.join(d, 'libs')
        jars = [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')] if os.path.isdir(libs) else []
        for jar in [os.path.join(d, 'classes.jar')] + jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
        if os.path.isdir(os.path.join(d, 'res')):
            fix_res(os.path.join(d, 'res'))
        dirs.append(d)
    open(stamp, 'w').write('\n'.join(aars))
    return dirs


def android_extra():
    """A second 'android' package with the public values that API 29's framework-res lacks, at their real ids."""
    apk = os.path.join(T, 'android-extra.apk')
    if os.path.exists(apk):
        return apk
    known = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\S+):', run('aapt', 'dump', 'resources', FW)))
    kinds = {'attr': '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
             'color': '<color name="%s">#ff808080</color>', 'id': '<item type="id" name="%s"/>',
             'string': '<string name="%s">%s</string>', 'dimen': '<dimen name="%s">0dp</dimen>',
             'bool': '<bool name="%s">false</bool>', 'integer': '<integer name="%s">0</integer>'}
    public, values = [], []
    for kind, form in kinds.items():
        out = run('javap', '-constants', '-cp', ANDROID_ALL, 'android.R$' + kind)
        for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', out):
            if kind + '/' + name in known or name.startswith('__'):
                continue
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(value) & 0xffffffff))
            values.append(form % ((name, name) if kind == 'string' else name))
    res = os.path.join(T, 'android-extra', 'res', 'values')
    os.makedirs(res, exist_ok=True)
    open(os.path.join(res, 'public.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(public))
    open(os.path.join(res, 'values.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(values))
    manifest = os.path.join(T, 'android-extra', 'AndroidManifest.xml')
    open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt', 'package', '-f', '-x', '-M', manifest, '-S', os.path.dirname(res), '-F', apk)
    return apk


def symbols(path):
    table = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def library_r(dirs, app):
    packages = {}
    for d in dirs:
        rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package != APP:
            packages.setdefault(package, {}).update(symbols(rtxt))
    for package, table in packages.items():
        kinds = {}
        for (kind, name), (java, _) in sorted(table.items()):
            java, value = app.get((kind, name), (java, '{}' if java == 'int[]' else '0'))
            kinds.setdefault(kind, []).append('    public static %s %s = %s;' % (java, name, value))
        folder = os.path.join(GEN, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as out:
            out.write('package %s;\n\npublic final class R {\n' % package)
            for kind, fields in kinds.items():
                out.write('  public static final class %s {\n%s\n  }\n' % (kind, '\n'.join(fields)))
            out.write('}\n')


def main():
    aars = [a for a in open(os.path.join(T, 'aars.txt')).read().strip().split(os.pathsep) if a]
    dirs = unpack(aars)
    assets = os.path.join(T, 'merged-assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for d in ['src/main/assets'] + [os.path.join(d, 'assets') for d in dirs]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', 'src/main/AndroidManifest.xml',
           '-I', FW, '-I', android_extra(), '-J', GEN, '--output-text-symbols', T,
           '-F', os.path.join(T, 'resources.ap_'), '-A', assets]
    for res in ['src/main/res'] + [os.path.join(d, 'res') for d in dirs]:
        if os.path.isdir(res):
            cmd += ['-S', res]
    run(*cmd)
    library_r(dirs, symbols(os.path.join(T, 'R.txt')))
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                  'android_custom_package=%s\n' % (os.path.join(T, 'resources.ap_'),
                                                   os.path.abspath('src/main/AndroidManifest.xml'), assets, APP))


main()
