/*
 * Wires a DriverToolBar to its inflated layout through ButterKnife's Finder. bind looks up each
 * required view by id in the source, casts it where the field has a specific widget type, and
 * stores it in the target's package-visible field. It also attaches click listeners to the three
 * destination-editing buttons. unbind clears the same fields. bind has to run after the layout is
 * inflated into the source, because every lookup is required.
 */
package com.evdatia.driver.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdatia.driver.R;

import unnamed.DismissClickListener;
import unnamed.EditDestinationClickListener;
import unnamed.SubmitClickListener;

/**
 * Generic over T so that any DriverToolBar subclass is bound with the same field assignments.
 */
public class DriverToolBar$$ViewBinder<T extends DriverToolBar> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent, so a layout
        // missing any of these views stops binding here rather than leaving a null field behind.
        target.mCallPassengerButton = finder.findRequiredView(source, R.id.bt_call_passenger, "field 'mCallPassengerButton'");
        target.mNavigationButton = finder.findRequiredView(source, R.id.im_navigation_button, "field 'mNavigationButton'");
        target.mButtonsContainer = finder.findRequiredView(source, R.id.bt_buttons_container, "field 'mButtonsContainer'");
        // The ride-in-progress field is filled from the bt_phone_assistant id, so a layout change
        // must keep that id on the intended view.
        target.mRideInProgressContent = finder.findRequiredView(source, R.id.bt_phone_assistant, "field 'mRideInProgressContent'");
        // castView converts the found View to the field's declared widget type, here ImageButton,
        // and reports the id and field name if the type does not match.
        target.mCancelDispatchButton = finder.castView(finder.findRequiredView(source, R.id.im_cancel_dispatch_button, "field 'mCancelDispatchButton'"), R.id.im_cancel_dispatch_button, "field 'mCancelDispatchButton'");
        target.mRideCompleteButton = finder.castView(finder.findRequiredView(source, R.id.bt_ride_complete_button, "field 'mRideCompleteButton'"), R.id.bt_ride_complete_button, "field 'mRideCompleteButton'");
        target.mPickedUpButton = finder.castView(finder.findRequiredView(source, R.id.bt_ride_picked_up_button, "field 'mPickedUpButton'"), R.id.bt_ride_picked_up_button, "field 'mPickedUpButton'");
        target.mTextPassengerName = finder.castView(finder.findRequiredView(source, R.id.tv_name_passenger, "field 'mTextPassengerName'"), R.id.tv_name_passenger, "field 'mTextPassengerName'");
        target.mScheduledPickup = finder.castView(finder.findRequiredView(source, R.id.tv_scheduled_pickup, "field 'mScheduledPickup'"), R.id.tv_scheduled_pickup, "field 'mScheduledPickup'");
        target.mTopContent = finder.findRequiredView(source, R.id.top_content, "field 'mTopContent'");
        target.mBottomContent = finder.findRequiredView(source, R.id.bottom_content, "field 'mBottomContent'");
        target.mPickupAddressLine1TextView = finder.castView(finder.findRequiredView(source, R.id.tv_pickup_address_line_1, "field 'mPickupAddressLine1TextView'"), R.id.tv_pickup_address_line_1, "field 'mPickupAddressLine1TextView'");
        target.mPickupAddressLine2TextView = finder.castView(finder.findRequiredView(source, R.id.tv_pickup_address_line_2, "field 'mPickupAddressLine2TextView'"), R.id.tv_pickup_address_line_2, "field 'mPickupAddressLine2TextView'");
        // One local is reused for the three views that need both a field and a listener, so each
        // view is looked up once and that same instance gets the listener.
        View view;
        view = finder.findRequiredView(source, R.id.im_destination_edit, "field 'mDestinationEditButton' and method 'onEditDestinationButtonClick'");
        target.mDestinationEditButton = finder.castView(view, R.id.im_destination_edit, "field 'mDestinationEditButton'");
        // The description string names onEditDestinationButtonClick as this view's click method,
        // and the listener is built from this binder and the target. DriverToolBar.initialize
        // later sets its own listener on this same button, and a view keeps only one click
        // listener.
        view.setOnClickListener(new EditDestinationClickListener(this, target));
        target.mDestinationArrow = finder.findRequiredView(source, R.id.tv_destination_arrow, "field 'mDestinationArrow'");
        target.mDestinationEditText = finder.castView(finder.findRequiredView(source, R.id.et_destination_text_view, "field 'mDestinationEditText'"), R.id.et_destination_text_view, "field 'mDestinationEditText'");
        target.mDestinationTextView = finder.castView(finder.findRequiredView(source, R.id.tv_destination_text_view, "field 'mDestinationTextView'"), R.id.tv_destination_text_view, "field 'mDestinationTextView'");
        target.mDestinationContent = finder.findRequiredView(source, R.id.destination, "field 'mDestinationContent'");
        target.mDestinationEditingButtons = finder.findRequiredView(source, R.id.editing_destination_buttons, "field 'mDestinationEditingButtons'");
        view = finder.findRequiredView(source, R.id.editing_destination_submit, "field 'mDestinationEditingSubmit' and method 'onEditingDestinationSubmit'");
        target.mDestinationEditingSubmit = finder.castView(view, R.id.editing_destination_submit, "field 'mDestinationEditingSubmit'");
        // Same pattern for the submit button, whose description names onEditingDestinationSubmit.
        view.setOnClickListener(new SubmitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.editing_destination_dismiss, "field 'mDestinationEditingDismiss' and method 'onEditingDestinationDismissed'");
        target.mDestinationEditingDismiss = finder.castView(view, R.id.editing_destination_dismiss, "field 'mDestinationEditingDismiss'");
        view.setOnClickListener(new DismissClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mCallPassengerButton = null;
        target.mNavigationButton = null;
        target.mButtonsContainer = null;
        target.mRideInProgressContent = null;
        target.mCancelDispatchButton = null;
        target.mRideCompleteButton = null;
        target.mPickedUpButton = null;
        target.mTextPassengerName = null;
        target.mScheduledPickup = null;
        target.mTopContent = null;
        target.mBottomContent = null;
        target.mPickupAddressLine1TextView = null;
        target.mPickupAddressLine2TextView = null;
        target.mDestinationEditButton = null;
        target.mDestinationArrow = null;
        target.mDestinationEditText = null;
        target.mDestinationTextView = null;
        target.mDestinationContent = null;
        target.mDestinationEditingButtons = null;
        target.mDestinationEditingSubmit = null;
        target.mDestinationEditingDismiss = null;
    }
}
