// Run by gmavenplus at generate-sources (dependencies already resolved, test scope).
// 1. copy src/main/java minus sources-exclude.txt to target/filtered-src (the <sourceDirectory>)
// 2. unzip every AAR dependency (any depth, any scope); point the artifact at its classes.jar
//    so kotlinc, javac and surefire put it on their class paths
// 3. aapt: R.java for the app's R package + every AAR package with resources, and resources.ap_
// 4. write com/android/tools/test_config.properties for Robolectric
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as AetherDep
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact

def base = project.basedir.toPath()
def target = Paths.get(project.build.directory)
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties) // -Dx=y wins

// ---- 1. filtered sources ----------------------------------------------------------
def srcRoot = base.resolve('src/main/java')
def outRoot = Paths.get(project.build.sourceDirectory)
def exFile = Paths.get(props['android.sourcesExclude'])
def matchers = Files.exists(exFile) ? exFile.toFile().readLines().collect { it.trim() }
        .findAll { it && !it.startsWith('#') }
        .collect { FileSystems.default.getPathMatcher('glob:' + it) } : []
def wanted = [] as Set
if (Files.isDirectory(srcRoot)) Files.walk(srcRoot).withCloseable { s -> s.filter { Files.isRegularFile(it) }.each { p ->
    def rel = srcRoot.relativize(p)
    if (matchers.any { it.matches(rel) }) { log.debug("excluded: $rel"); return }
    wanted << rel.toString()
    def o = outRoot.resolve(rel)
    if (!Files.exists(o) || Files.size(o) != Files.size(p) || Files.getLastModifiedTime(o) != Files.getLastModifiedTime(p)) {
        Files.createDirectories(o.parent)
        Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
} }
if (Files.isDirectory(outRoot)) Files.walk(outRoot).withCloseable { s -> s.filter { Files.isRegularFile(it) }.toList() }
        .each { if (!wanted.contains(outRoot.relativize(it).toString())) Files.delete(it) }

// ---- 2. AARs ------------------------------------------------------------------------
// Google publishes many POMs whose AAR deps lack <type>aar</type> (material, constraintlayout...), so
// Maven's own resolution would look for .jar files that do not exist. The AARs are therefore listed in the
// properties android.aars / android.testAars and resolved here with Maven's resolver: highest version of
// each groupId:artifactId wins (as in Gradle), .aar tried before .jar whatever the POM says.

def repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def remotes = project.remoteProjectRepositories
// no conflict resolution while collecting (androidx POMs pin exact ranges like [2.4.1,2.4.1] that Maven's
// nearest-wins resolver rejects); the highest version of each groupId:artifactId is chosen below instead
def rawSession = new org.eclipse.aether.DefaultRepositorySystemSession(repoSession)
rawSession.dependencyGraphTransformer = null

def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true
def aarRoot = target.resolve('aars')
def resDirs = [], pkgs = [] as LinkedHashSet

def unpack = { File aar, String g ->
    def dir = aarRoot.resolve(g + '_' + (aar.name - '.aar'))
    def stamp = dir.resolve('.unpacked-from')
    if (!Files.exists(stamp) || stamp.toFile().text != aar.path) {
        dir.toFile().deleteDir()
        new ZipFile(aar).withCloseable { z -> z.entries().each { e ->
            def o = dir.resolve(e.name).normalize()
            if (!o.startsWith(dir)) return
            if (e.directory) { Files.createDirectories(o) } else {
                Files.createDirectories(o.parent); z.getInputStream(e).withCloseable { Files.copy(it, o) }
            }
        } }
        if (!Files.exists(dir.resolve('classes.jar'))) new java.util.jar.JarOutputStream(Files.newOutputStream(dir.resolve('classes.jar'))).close()
        // aapt2-only syntax that Debian's aapt (v1) rejects: <id name=../> and a format on an android: attr
        if (Files.isDirectory(dir.resolve('res'))) dir.resolve('res').toFile().eachDirMatch(~/values.*/) { vd ->
            vd.eachFileMatch(~/.*\.xml/) { f ->
                def t = f.text
                def u = t.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
                         .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                         .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
                if (u != t) f.text = u
            }
        }
        // aapt (v1) assigns ids file by file: a forward @id/x reference to a later @+id/x fails, so use @+id
        if (Files.isDirectory(dir.resolve('res'))) dir.resolve('res').toFile().eachDir { rd ->
            if (!rd.name.startsWith('values')) rd.eachFileMatch(~/.*\.xml/) { f ->
                def t = f.text; def u = t.replace('"@id/', '"@+id/')
                if (u != t) f.text = u
            }
        }
        stamp.toFile().text = aar.path
    }
    def rtxt = dir.resolve('R.txt')
    if (Files.isDirectory(dir.resolve('res')) && Files.exists(rtxt) && Files.size(rtxt) > 0 && !resDirs.contains(dir.resolve('res'))) {
        resDirs << dir.resolve('res')
        pkgs << (dir.resolve('AndroidManifest.xml').toFile().text =~ /package\s*=\s*"([^"]+)"/)[0][1]
    }
    if (Files.isDirectory(dir.resolve('libs'))) log.warn("${aar.name} has libs/*.jar: not on the class path")
    dir.resolve('classes.jar').toFile()
}

// AARs that Maven itself resolved (typed aar, e.g. androidx.test:monitor from Robolectric)
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    a.file = unpack(a.file, a.groupId); a.artifactHandler = jarHandler
}
def added = new LinkedHashSet(project.artifacts)   // Maven re-filters resolvedArtifacts for every mojo
def have = project.artifacts.collect { "${it.groupId}:${it.artifactId}".toString() } as Set

def resolveAars = { String list, String scope ->
    def roots = (list ?: '').split(/\s+/).findAll { it }.collect { new AetherDep(new AetherArtifact(it.replaceFirst(/:([^:]+)$/, ':aar:$1')), 'compile') }
    if (!roots) return
    Map<String, String> pin = [:]
    for (int round = 0; ; round++) {   // collect, pin every g:a to its highest version, until stable
        def req = new CollectRequest(roots, pin.collect { ga, v -> ['aar', 'jar'].collect { ext ->
            new AetherDep(new AetherArtifact(ga.split(':')[0], ga.split(':')[1], ext, v), null) } }.flatten(), remotes)
        def seen = [:], visited = [] as Set
        def walk
        walk = { node -> node.children.each { c ->
            def ar = c.artifact; def ga = "${ar.groupId}:${ar.artifactId}".toString()
            if (!seen[ga] || new ComparableVersion(ar.version) > new ComparableVersion(seen[ga])) seen[ga] = ar.version
            if (visited.add("$ga:${ar.extension}:${ar.version}".toString())) walk(c) } }
        walk(repoSystem.collectDependencies(rawSession, req).root)
        if (seen == pin) break
        if (round > 5) throw new org.apache.maven.plugin.MojoFailureException("AAR versions do not settle: $seen")
        pin = seen
    }
    pin.each { ga, v ->
        if (have.contains(ga)) return            // Maven already has it (e.g. kotlin-stdlib): keep Maven's
        def (g, a) = ga.split(':')
        def file = null, type = 'aar'
        for (ext in ['aar', 'jar']) {
            try { file = repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact(g, a, ext, v), remotes, null)).artifact.file; type = ext; break }
            catch (org.eclipse.aether.resolution.ArtifactResolutionException ignored) { }
        }
        if (file == null) return                 // POM-only (e.g. a Kotlin multiplatform root): its deps are in pin
        def ma = new MavenArtifact(g, a, v, scope, type, null, jarHandler)
        ma.file = type == 'aar' ? unpack(file, g) : file
        added << ma; have << ga
        log.info("android dep ($scope): $ga:$v ($type)")
    }
}
resolveAars(props['android.aars'], 'compile')
resolveAars(props['android.testAars'], 'test')
project.resolvedArtifacts = added

// ---- 3. aapt ------------------------------------------------------------------------
def rPkg = props['android.rPackage']
def manifest = base.resolve('src/main/AndroidManifest.xml')
def gen = target.resolve('generated-sources/aapt')
def apk = target.resolve('android/resources.ap_')
gen.toFile().deleteDir(); Files.createDirectories(gen); Files.createDirectories(apk.parent)
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.toString(), '-I', props['android.frameworkRes'],
           '-J', gen.toString(), '-F', apk.toString(), '--custom-package', rPkg]
def appRes = base.resolve('src/main/res')
if (Files.isDirectory(appRes)) cmd += ['-S', appRes.toString()]
resDirs.each { cmd += ['-S', it.toString()] }
def assets = base.resolve('src/main/assets')
if (Files.isDirectory(assets)) cmd += ['-A', assets.toString()]
pkgs.remove(rPkg)
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
log.info("aapt: ${resDirs.size()} AAR res dirs, R packages: $rPkg ${pkgs.join(' ')}")
def proc = cmd.execute()
def err = new StringBuilder(); proc.waitForProcessOutput(err, err)
if (proc.exitValue() != 0) {
    throw new org.apache.maven.plugin.MojoFailureException("aapt failed (${proc.exitValue()}):\n" +
        err.readLines().findAll { !it.contains('ResourceType W') }.take(60).join('\n'))
}
project.addCompileSourceRoot(gen.toString())
// stand-ins for outside code and the replacement server (see README): compiled with the app
def stubs = base.resolve('stubs')
if (Files.isDirectory(stubs)) project.addCompileSourceRoot(stubs.toString())

// ---- 4. Robolectric test_config.properties -----------------------------------------
def cfg = target.resolve('test-classes/com/android/tools/test_config.properties')
Files.createDirectories(cfg.parent)
def p = new Properties()
p['android_merged_manifest'] = manifest.toString()
p['android_resource_apk'] = apk.toString()
p['android_custom_package'] = rPkg
if (Files.isDirectory(assets)) p['android_merged_assets'] = assets.toString()
cfg.toFile().withOutputStream { p.store(it, 'generated by build/android.groovy') }
