package unnamed;

public final class ClassVersionFilter implements ClassScanner.Filter {
  @Override
  public boolean accept(ClassInfo classInfo) {
    return classInfo.isLoaded() && classInfo.getVersion() != null && VersionUtils.check(classInfo.getVersion().getMajor(), 8);
  }
}
