package com.soltezo.app.ui.resolve.whereIsMyPackage;
public interface WhereIsMyPackageFragment_GeneratedInjector {
    void injectWhereIsMyPackageFragment(WhereIsMyPackageFragment whereIsMyPackageFragment);
}
