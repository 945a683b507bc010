package app.pets.settings
