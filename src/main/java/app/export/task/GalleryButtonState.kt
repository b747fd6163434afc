/*
 * Sets a gallery action button's enabled state and opacity from which gallery items are selected.
 * Each method filters the items by isSelected, applies one rule to that list, then sets isEnabled
 * together with alpha: 1.0 when enabled and 0.5 when disabled, so the two always change together.
 * The methods keep no state of their own and can be called in any order.
 */
package app.export.task

import android.view.View
import app.effect.model.EditAdjustments
import app.effect.model.GalleryItem
import app.utils.emitUnit

/**
 * Handles gallery button state management and UI updates.
 */
object GalleryButtonState {
    
    /**
     * Updates button state for single selection requirements.
     */
    fun updateForSingleSelection(
        button: View,
        galleryItems: List<GalleryItem>
    ) {
        // With zero or several selected items the else branch disables the button, so only a
        // single selection can enable it.
        val selectedItems = galleryItems.filter { it.isSelected }
        
        if (selectedItems.size == 1) {
            // emitUnit() on the adjustments yields a Boolean here; true disables the button even
            // though exactly one item is selected.
            val hasAdjustments = selectedItems.first().adjustments.emitUnit()
            if (hasAdjustments) {
                button.isEnabled = false
                button.alpha = 0.5f
            } else {
                button.isEnabled = true
                button.alpha = 1.0f
            }
        } else {
            button.isEnabled = false
            button.alpha = 0.5f
        }
    }
    
    /**
     * Updates button state for exactly one selection requirements.
     */
    fun updateForExactlyOne(
        button: View,
        galleryItems: List<GalleryItem>
    ) {
        // Unlike updateForSingleSelection, adjustments are not checked: one selected item enables
        // the button, while 0 or 2 selected items disable it.
        val selectedItems = galleryItems.filter { it.isSelected }
        
        if (selectedItems.size == 1) {
            button.isEnabled = true
            button.alpha = 1.0f
        } else {
            button.isEnabled = false
            button.alpha = 0.5f
        }
    }
    
    /**
     * Updates button state for any selection requirements.
     */
    fun updateForAnySelection(
        button: View,
        galleryItems: List<GalleryItem>
    ) {
        val selectedItems = galleryItems.filter { it.isSelected }
        
        // any() on the filtered list is the same test as isNotEmpty(); e.g. 3 selected items
        // enable the button and none disable it.
        if (selectedItems.any()) {
            button.isEnabled = true
            button.alpha = 1.0f
        } else {
            button.isEnabled = false
            button.alpha = 0.5f
        }
    }
    
    /**
     * Updates button state for non-empty selection with adjustment restrictions.
     */
    fun updateForNonEmptySelection(
        button: View,
        galleryItems: List<GalleryItem>
    ) {
        val selectedItems = galleryItems.filter { it.isSelected }
        
        if (selectedItems.isNotEmpty()) {
            // Only a lone selection is checked with emitUnit(); with 2 selected items the button
            // stays enabled whatever their adjustments return.
            val shouldDisable = selectedItems.size == 1 &&
                    selectedItems.first().adjustments.emitUnit()
            
            if (shouldDisable) {
                button.isEnabled = false
                button.alpha = 0.5f
            } else {
                button.isEnabled = true
                button.alpha = 1.0f
            }
        } else {
            button.isEnabled = false
            button.alpha = 0.5f
        }
    }
    
    /**
     * Updates button state for selection with saved options.
     */
    fun updateForSelectionWithOptions(
        button: View,
        galleryItems: List<GalleryItem>,
        lastSavedEditOptions: EditAdjustments?
    ) {
        val selectedItems = galleryItems.filter { it.isSelected }
        
        // Both conditions must hold: selected items with a null lastSavedEditOptions still disable
        // the button.
        if (selectedItems.any() && lastSavedEditOptions != null) {
            button.isEnabled = true
            button.alpha = 1.0f
        } else {
            button.isEnabled = false
            button.alpha = 0.5f
        }
    }
}
