package com.galnovio.manager.view.adapter;

/**
 * recyclerview item presenter
 */
interface IBaseBindingPresenter {
}
