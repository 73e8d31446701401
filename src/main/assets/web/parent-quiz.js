// The parents' quiz questions: reads the question banks from api/kids/questions and saves them back.
(function () {
  'use strict';
  var root = document.getElementById('quiz');
  if (!root || !window.halo) return;
  var revision = null;
  root.innerHTML = '<h2>Quiz questions</h2>'
    + '<p class="muted">Up to 6 banks and 80 questions in all, as [{"name": "Bank", "questions": [{"prompt": "2 + 2?",'
    + ' "options": ["3", "4"], "answer": 1}]}]. A prompt has at most 56 characters, an option at most 18, and'
    + ' a question 2 to 4 options; answer counts the options from 0. Reading and saving need the PIN.</p>'
    + '<textarea id="quiz-banks" rows="8" style="width: 100%"></textarea>'
    + '<label>Bank in use (from 0) <input id="quiz-selected" type="number" min="0" value="0"></label>'
    + '<label><input id="quiz-enabled" type="checkbox"> quizzes ask these questions</label>'
    + '<button type="button" id="quiz-read">Read</button><button type="button" id="quiz-save">Save</button>'
    + '<p class="muted" id="quiz-note"></p>';
  var note = document.getElementById('quiz-note');

  document.getElementById('quiz-read').addEventListener('click', function () {
    window.halo.post('api/kids/questions', {action: 'read'}).then(function (json) {
      if (!json || json.error || json.kidsLocked) {
        note.textContent = json && json.error ? 'Not read: ' + json.error : 'Not read: the PIN is needed.';
        return;
      }
      revision = json.revision;
      document.getElementById('quiz-banks').value = JSON.stringify(json.banks, null, 1);
      document.getElementById('quiz-selected').value = json.selected;
      document.getElementById('quiz-enabled').checked = json.enabled;
      note.textContent = 'Besides these, the TV has ' + json.builtinQuestions + ' questions of its own.';
    });
  });

  document.getElementById('quiz-save').addEventListener('click', function () {
    if (revision === null) {
      note.textContent = 'Read the questions first.';
      return;
    }
    window.halo.post('api/kids/questions', {
      action: 'save',
      revision: revision,
      banks: document.getElementById('quiz-banks').value,
      selected: document.getElementById('quiz-selected').value,
      enabled: document.getElementById('quiz-enabled').checked ? '1' : '0'
    }).then(function (json) {
      if (json && json.revision !== undefined) {
        revision = json.revision;
        note.textContent = 'Saved.';
      } else {
        note.textContent = 'Not saved: ' + (json && json.error ? json.error : 'the PIN is needed') + '.';
      }
    });
  });
})();
