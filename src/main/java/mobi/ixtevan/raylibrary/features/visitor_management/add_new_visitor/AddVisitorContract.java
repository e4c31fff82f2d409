/*
 * Declares the two interfaces that split the add-or-edit visitor form between a screen and a
 * presenter. The screen owns the widgets, the photo state and navigation. The presenter applies
 * the field settings, validates the form, reads it into a visitor, fills it from one and submits
 * it.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorSettings;

public class AddVisitorContract {
    interface View {
        void showContentError();

        void showLoading();

        void onEditSuccess(Visitor visitor);

        android.view.View getViewByKey(VisitorSettings.FieldString key);

        void onAddSuccess(Visitor visitor);

        void showErrorDialog(String title, String msg);

        void setIdImage(String value);

        void hideIdPhotoLayout();

        String getFileNameOrPath();
    }

    interface Presenter {
        void onViewStarted();

        boolean isDataValid();

        Visitor getVisitor(int id, String fileName);

        void setVisitor(Visitor visitor);

        void onEditVisitor(Visitor visitor, String filePath, Boolean isFileRemoved);

        void onAddVisitor(Visitor visitor, String filePath);
    }
}
