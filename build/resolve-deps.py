#!/usr/bin/env python3
"""Flatten Android/Kotlin dependencies for Maven, the way Gradle would resolve them.

Why: androidx / Compose / Kotlin-multiplatform POMs are not usable by Maven's own
transitive resolution (exact version ranges like [1.7.6] that conflict, AAR
artifacts referenced without <type>aar</type>, KMP root artifacts that only hold
Kotlin metadata and redirect to '-android' / '-jvm' artifacts via Gradle Module
Metadata).  This script reads the Gradle .module files (falling back to .pom),
picks the Android/JVM runtime variant, follows 'available-at' redirects, applies
'highest version wins' plus dependency constraints, and writes the flat list of
artifacts into pom.xml between the markers
    <!-- BEGIN GENERATED DEPENDENCIES -->  ...  <!-- END GENERATED DEPENDENCIES -->
each with a *:* exclusion, so Maven does no transitive resolution of its own for them.

Input: build/deps.txt, lines 'group:artifact:version [test]'; '#' comments;
       'pin group:artifact:version' forces a version (overrides highest-wins);
       'drop group:artifact' removes a module from the graph.
Files are downloaded with Maven itself (dependency:resolve on a throw-away pom),
so only the ordinary Maven client and the configured repositories are used.
Usage: python3 build/resolve-deps.py [--check]   (--check: print, do not edit pom.xml)
"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
WORK = os.path.join(ROOT, "target", "resolve-deps")
NS = "{http://maven.apache.org/POM/4.0.0}"
missing = set()   # (g,a,v,ext) known to be absent


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch(items):
    """Download (g,a,v,ext) files with Maven; remember those that do not exist."""
    todo = sorted({i for i in items if i not in missing and not os.path.exists(path(*i))})
    while todo:
        os.makedirs(WORK, exist_ok=True)
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{e}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>" for g, a, v, e in todo)
        pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
               "<groupId>x</groupId><artifactId>resolve-deps</artifactId><version>1</version>"
               f"<packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
        pf = os.path.join(WORK, "pom.xml")
        open(pf, "w").write(pom)
        r = subprocess.run(["mvn", "-B", "-q", "-f", pf, "dependency:resolve"],
                           capture_output=True, text=True)
        out = r.stdout + r.stderr
        if r.returncode == 0:
            return
        bad = set()
        for m in re.finditer(r"([\w.\-]+):([\w.\-]+):(module|pom|jar|aar):([\w.\-+]+)", out):
            g, a, e, v = m.groups()
            if (g, a, v, e) in todo and not os.path.exists(path(g, a, v, e)):
                bad.add((g, a, v, e))
        if not bad:
            sys.exit("maven failed:\n" + out[-3000:])
        missing.update(bad)
        todo = [i for i in todo if i not in bad and not os.path.exists(path(*i))]


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = {"dev": -5, "alpha": -4, "a": -4, "beta": -3, "b": -3, "rc": -2, "cr": -2,
                    "m": -4, "eap": -5, "snapshot": -6}.get(re.sub(r"\d+$", "", q), 1)
            num = re.search(r"(\d+)$", q)
            key.append((rank, int(num.group(1)) if num else 0, q))
    while key and key[-1] == (2, 0, ""):
        key.pop()
    return key


def vge(a, b):
    ka, kb = vkey(a), vkey(b)
    n = max(len(ka), len(kb))
    ka += [(2, 0, "")] * (n - len(ka))
    kb += [(2, 0, "")] * (n - len(kb))
    return ka >= kb


def vmax(a, b):
    if a is None:
        return b
    if b is None:
        return a
    return a if vge(a, b) else b


def plain(v):
    """'[1.7.6]' / '[1.0,2.0)' / {requires/strictly/prefers} -> a plain version."""
    if isinstance(v, dict):
        v = v.get("strictly") or v.get("requires") or v.get("prefers")
    if not v:
        return None
    m = re.match(r"^[\[(]([^,\])]*)", v)
    return m.group(1) if m else v


# ---------------------------------------------------------------- module / pom parsing
def score_variant(attrs):
    if attrs.get("org.gradle.category", "library") != "library":
        return None
    if attrs.get("org.gradle.usage") not in ("java-runtime", "java-runtime-jars"):
        return None
    if attrs.get("org.gradle.docstype"):
        return None
    plat = attrs.get("org.jetbrains.kotlin.platform.type")
    s = {"androidJvm": 30, "jvm": 20, None: 10}.get(plat)
    if s is None:
        return None
    env = attrs.get("org.gradle.jvm.environment")
    s += {"android": 5, "standard-jvm": 0, None: 2}.get(env, -10)
    bt = attrs.get("com.android.build.api.attributes.BuildTypeAttr")
    s += {"release": 1, None: 0}.get(bt, -5)
    return s


def read_module(g, a, v):
    f = path(g, a, v, "module")
    if not os.path.exists(f):
        return None
    m = json.load(open(f))
    best, bs = None, -1
    for var in m.get("variants", []):
        s = score_variant(var.get("attributes", {}))
        if s is not None and s > bs:
            best, bs = var, s
    if best is None:
        return {"deps": [], "constraints": [], "type": None, "redirect": None}
    at = best.get("available-at")
    if at:
        return {"redirect": (at["group"], at["module"], at["version"]), "deps": [], "constraints": [], "type": None}
    deps, platforms = [], []
    for d in best.get("dependencies", []):
        if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
            platforms.append((d["group"], d["module"], plain(d.get("version", {}))))
            continue
        deps.append((d["group"], d["module"], plain(d.get("version", {}))))
    if any(v is None for _, _, v in deps) and platforms:
        # version-less dependency whose version comes from a BOM (platform) dependency
        managed = {}
        for pg, pa, pv in platforms:
            if pv:
                fetch([(pg, pa, pv, "pom")])
                managed.update(pom_info(pg, pa, pv)[1])
        deps = [(g_, a_, v_ or managed.get((g_, a_))) for g_, a_, v_ in deps]
    cons = [(c["group"], c["module"], plain(c.get("version", {}))) for c in best.get("dependencyConstraints", [])]
    typ = None
    for fl in best.get("files", []):
        n = fl["name"]
        if n.endswith(".aar"):
            typ = "aar"
        elif n.endswith(".jar") and typ is None:
            typ = "jar"
    return {"deps": deps, "constraints": cons, "type": typ, "redirect": None}


def pom_tree(g, a, v):
    f = path(g, a, v, "pom")
    if not os.path.exists(f):
        return None
    txt = open(f, encoding="utf-8", errors="replace").read()
    txt = re.sub(r"\sxmlns=\"[^\"]*\"", "", txt, count=1)
    try:
        return ET.fromstring(txt.encode())
    except ET.ParseError:
        return None


def t(e, name):
    x = e.find(name) if e is not None else None
    return x.text.strip() if x is not None and x.text else None


def pom_info(g, a, v, depth=0):
    """(properties, managed{(g,a):v}, deps[(g,a,v,scope,optional,type)], packaging)"""
    root = pom_tree(g, a, v)
    if root is None:
        return {}, {}, [], "jar"
    props, managed = {}, {}
    par = root.find("parent")
    if par is not None and depth < 10:
        pg, pa, pv = t(par, "groupId"), t(par, "artifactId"), t(par, "version")
        fetch([(pg, pa, pv, "pom")])
        pp, pm, _, _ = pom_info(pg, pa, pv, depth + 1)
        props.update(pp)
        managed.update(pm)
    props.update({"project.groupId": g, "project.version": v, "project.artifactId": a,
                  "pom.version": v, "version": v, "groupId": g})
    if par is not None:
        props["project.parent.version"] = t(par, "version")
    pe = root.find("properties")
    if pe is not None:
        for c in pe:
            props[c.tag] = (c.text or "").strip()

    def sub(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find("dependencyManagement/dependencies")
    if dm is not None:
        for d in dm.findall("dependency"):
            dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
            if t(d, "scope") == "import" and dv:
                fetch([(dg, da, dv, "pom")])
                _, im, _, _ = pom_info(dg, da, dv, depth + 1)
                for k, val in im.items():
                    managed.setdefault(k, val)
            elif dv:
                managed[(dg, da)] = dv
    deps = []
    de = root.find("dependencies")
    if de is not None:
        for d in de.findall("dependency"):
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or managed.get((dg, da))
            deps.append((dg, da, plain(dv), t(d, "scope") or "compile", t(d, "optional") == "true", t(d, "type")))
    return props, managed, deps, t(root, "packaging") or "jar"


cache = {}


def describe(g, a, v):
    """-> dict(redirect, deps, constraints, type) for one module version."""
    k = (g, a, v)
    if k in cache:
        return cache[k]
    fetch([(g, a, v, "module"), (g, a, v, "pom")])
    info = read_module(g, a, v)
    if info is None:
        _, _, deps, packaging = pom_info(g, a, v)
        info = {"redirect": None, "constraints": [],
                "deps": [(dg, da, dv) for dg, da, dv, sc, opt, ty in deps
                         if sc in ("compile", "runtime") and not opt and ty in (None, "jar", "aar", "bundle")],
                "type": {"aar": "aar", "pom": None}.get(packaging, "jar")}
        if not os.path.exists(path(g, a, v, "pom")):
            info["absent"] = True
    cache[k] = info
    return info


# ---------------------------------------------------------------- resolution
def resolve(roots, pins, drops):
    selected = {}
    for g, a, v, _ in roots:
        selected[(g, a)] = vmax(selected.get((g, a)), v)
    selected.update(pins)
    unversioned = set()
    for _ in range(60):
        # prefetch everything reachable at the current selection, level by level
        seen, edges, cons, order = set(), {}, {}, []
        frontier = [(g, a) for g, a, _, _ in roots]
        while frontier:
            fetch([(g, a, selected[(g, a)], e) for g, a in frontier for e in ("module", "pom")])
            nxt = []
            for ga in frontier:
                if ga in seen or ga in drops:
                    continue
                seen.add(ga)
                order.append(ga)
                info = describe(ga[0], ga[1], selected[ga])
                kids = [info["redirect"]] if info["redirect"] else info["deps"]
                for dg, da, dv in kids:
                    if (dg, da) in drops:
                        continue
                    if dv is None:
                        unversioned.add((dg, da, f"{ga[0]}:{ga[1]}"))
                        continue
                    edges.setdefault((dg, da), set()).add(dv)
                    if (dg, da) not in selected:
                        selected[(dg, da)] = dv
                    nxt.append((dg, da))
                for cg, ca, cv in info["constraints"]:
                    if cv:
                        cons.setdefault((cg, ca), set()).add(cv)
            frontier = nxt
        changed = False
        for ga in seen:
            if ga in pins:
                continue
            best = selected[ga]
            for v in edges.get(ga, set()) | cons.get(ga, set()):
                best = vmax(best, v)
            if best != selected[ga]:
                selected[ga] = best
                changed = True
        if not changed:
            for dg, da, by in sorted(unversioned):
                if (dg, da) not in selected:
                    print(f"WARNING: {by} needs {dg}:{da} but gives no version: add it to deps.txt",
                          file=sys.stderr)
            return order, selected
    sys.exit("resolution did not converge")


def main():
    roots, pins, drops = [], {}, set()
    for line in open(os.path.join(ROOT, "build", "deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        w = line.split()
        if w[0] == "pin":
            g, a, v = w[1].split(":")
            pins[(g, a)] = v
        elif w[0] == "drop":
            drops.add(tuple(w[1].split(":")[:2]))
        else:
            g, a, v = w[0].split(":")
            roots.append((g, a, v, "test" if "test" in w[1:] else "compile"))
    order, selected = resolve(roots, pins, drops)
    # scope: compile if reachable from a compile root, else test
    main_roots = [r for r in roots if r[3] == "compile"]
    main_reach = set()
    stack = [(g, a) for g, a, _, _ in main_roots]
    while stack:
        ga = stack.pop()
        if ga in main_reach or ga in drops:
            continue
        main_reach.add(ga)
        info = describe(ga[0], ga[1], selected[ga])
        for dg, da, dv in ([info["redirect"]] if info["redirect"] else info["deps"]):
            if dv is not None:
                stack.append((dg, da))
    rows = []
    absent = [f"{ga[0]}:{ga[1]}:{selected[ga]}" for ga in sorted(set(order))
              if describe(ga[0], ga[1], selected[ga]).get("absent")]
    if absent:
        sys.exit("not in the repository (pick other versions, or 'drop' them in deps.txt):\n  "
                 + "\n  ".join(absent))
    for ga in sorted(set(order)):
        info = describe(ga[0], ga[1], selected[ga])
        if info["redirect"] or not info["type"]:
            continue
        rows.append((ga[0], ga[1], selected[ga], info["type"], "compile" if ga in main_reach else "test"))
    xml = []
    for g, a, v, ty, sc in rows:
        extra = "" if ty == "jar" else f"<type>{ty}</type>"
        extra += "" if sc == "compile" else "<scope>test</scope>"
        xml.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    for g, a, v, ty, sc in rows:
        print(f"{g}:{a}:{v}:{ty}:{sc}")
    print(f"{len(rows)} artifacts ({sum(r[3] == 'aar' for r in rows)} aar)", file=sys.stderr)
    if "--check" in sys.argv:
        return
    pf = os.path.join(ROOT, "pom.xml")
    pom = open(pf).read()
    b, e = "<!-- BEGIN GENERATED DEPENDENCIES -->", "<!-- END GENERATED DEPENDENCIES -->"
    i, j = pom.index(b), pom.index(e)
    pom = pom[:i + len(b)] + "\n" + "\n".join(xml) + "\n    " + pom[j:]
    open(pf, "w").write(pom)
    print("pom.xml updated", file=sys.stderr)


if __name__ == "__main__":
    main()
